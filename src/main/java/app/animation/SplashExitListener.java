/*
 * Handles the system splash screen exit with a 400 ms accelerate-decelerate animator. It pairs an
 * update listener with a kind 0 SplashAnimatorListener, which removes the splash view once the
 * animator ends.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {

    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        Intrinsics.checkNotNullParameter(splashScreenView, "splashScreenView");
        // Both ends are 1.0, so the animated value never changes and the 400 ms duration decides
        // when removal happens.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.0f);
        animator.setDuration(400L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(0, splashScreenView));
        animator.addListener(new SplashAnimatorListener(0, splashScreenView));
        animator.start();
    }
}
