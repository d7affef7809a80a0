/*
 * Holds the suspension frame for NavigationScreenViewModel.loadState. viewModelRef and stateKey
 * keep values across a suspension. On resume, the frame records the result, flags label, and calls
 * loadState again with itself so that it picks up at the stored label.
 */
package app.navigation5;

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class LoadStateContinuation extends ContinuationImpl {
        public NavigationScreenViewModel viewModelRef;
        public String stateKey;
        public Object result;
        public int label;
        public final NavigationScreenViewModel viewModel;

        public LoadStateContinuation(NavigationScreenViewModel navigationScreenViewModel, Continuation continuation) {
            super(continuation);
            viewModel = navigationScreenViewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Setting the sign bit marks this as a resumption, following the Kotlin coroutine
            // convention.
            label |= Integer.MIN_VALUE;
            return NavigationScreenViewModel.loadState(viewModel, null, this);
        }
    }
