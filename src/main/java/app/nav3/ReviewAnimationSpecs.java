/*
 * Builds the review screen's Compose enter and exit transitions once, when the class loads, and
 * exposes them as static fields. Each fade and scale step uses a 250 ms tween with no delay and
 * fast-out-slow-in easing. The slide-based press and release specs instead take their offsets from
 * NavLambdaFactory lambdas and pair them with fades from ReviewTransitions.
 */
package app.nav3;
import androidx.compose.animation.core.AnimationSpecKt;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

import androidx.compose.animation.core.TweenSpec;
import kotlin.jvm.functions.Function1;


public abstract class ReviewAnimationSpecs {
    public static final EnterTransition enterSpec;
    public static final EnterTransition exitSpec;
    public static final ExitTransition enterTransitionSpec;
    public static final EnterTransition pressSpec;
    public static final ExitTransition releaseSpec;

    static {
        // A single easing instance is shared by every tween below, so the transitions keep the
        // same curve.
        Easing easing = EasingKt.getFastOutSlowInEasing();
        // Fades in from alpha 0.9 and adds ReviewTransitions.scaleIn on an identical tween with
        // 0.9 as its argument.
        enterSpec = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(250, 0, easing), 0.9f).plus(ReviewTransitions.scaleIn(AnimationSpecKt.tween(250, 0, easing), 0.9f));
        ExitTransition effectiveConfig = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(250, 0, easing), 0.9f);
        TweenSpec<Float> animationSpec = AnimationSpecKt.tween(250, 0, easing);
        Object colorValue = ReviewTransitions.centerOrigin();
        Object nullColor = ExitTransition.Companion.getNone();
        ExitTransition scaleSpec = ReviewTransitions.scaleOut(animationSpec, 0.9f, colorValue);
        ExitTransition transitionData = scaleSpec;
        effectiveConfig.plus(transitionData);
        // Fade in that starts at alpha 0.5 and runs over the shared 250 ms tween.
        exitSpec = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(250, 0, easing), 0.5f);
        // Fade out to alpha 0.5 over the same tween.
        enterTransitionSpec = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(250, 0, easing), 0.5f);
        // Vertical slide whose offset comes from NavLambdaFactory.halfValue, combined with
        // ReviewTransitions.fadeIn at 0.3.
        pressSpec = ReviewTransitions.slideInVertically((Function1) NavLambdaFactory.halfValue).plus(ReviewTransitions.fadeIn(0.3f));
        // Vertical slide out using NavLambdaFactory.identityValue for its offset, combined with
        // ReviewTransitions.fadeOut.
        releaseSpec = ReviewTransitions.slideOutVertically((Function1) NavLambdaFactory.identityValue).plus(ReviewTransitions.fadeOut());
    }
}
