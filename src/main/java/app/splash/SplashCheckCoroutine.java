/*
 * Continuation frame for SplashViewModel.resolveStartAction. When resumed it stores the result,
 * sets label's high bit to mark a resumption, and passes itself back to that static method with
 * the same view model.
 */
package app.splash;

import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel;

public final class SplashCheckCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SplashViewModel viewModel;

    public SplashCheckCoroutine(SplashViewModel splashViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SplashViewModel.resolveStartAction(viewModel, this);
    }
}
