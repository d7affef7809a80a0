package app.nav3;
import androidx.compose.animation.core.AnimationSpecKt;

import app.ui.compose4.f1_2;
import app.ui.compose4.r1_2;
import app.ui.compose4.u0_2;
import app.ui.compose4.v0_2;
import app.ui.compose4.w0_2;

import app.ui6.b0_2;
import app.ui6.t1_2;
import app.ui6.v_2;

public abstract class ReviewAnimationSpecs {
    public static final v0_2 enterSpec;
    public static final v0_2 exitSpec;
    public static final w0_2 enterTransitionSpec;
    public static final v0_2 pressSpec;
    public static final w0_2 releaseSpec;

    static {
        // Every timed spec below uses this easing with the same 250 duration, so change them
        // together to keep enter and exit in step.
        v_2 easing = b0_2.b;
        enterSpec = u0_2.d(0.9f, AnimationSpecKt.tween(250, 0, easing)).b(u0_2.h(AnimationSpecKt.tween(250, 0, easing), 0.9f));
        w0_2 effectiveConfig = u0_2.f(0.9f, AnimationSpecKt.tween(250, 0, easing));
        t1_2 animationSpec = AnimationSpecKt.tween(250, 0, easing);
        long colorValue = i1.w0_2.b;
        Object nullColor = w0_2.b;
        f1_2 scaleSpec = new f1_2(0.9f, colorValue, animationSpec);
        r1_2 transitionData = new r1_2(null, null, null, scaleSpec, 7);
        effectiveConfig.b(new w0_2(transitionData));
        exitSpec = u0_2.d(0.5f, AnimationSpecKt.tween(250, 0, easing));
        enterTransitionSpec = u0_2.f(0.5f, AnimationSpecKt.tween(250, 0, easing));
        // Press and release build on the factory values instead of the shared 250 tween.
        pressSpec = u0_2.m(NavLambdaFactory.halfValue).b(u0_2.e(null, 0.3f, 1));
        releaseSpec = u0_2.p(NavLambdaFactory.identityValue).b(u0_2.g(null, 1));
    }
}
