package androidx.navigation.compose

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

/**
 * Second fade-in enter transition with a 700 ms tween.
 * This is semantically identical to [FadeInEnterSpec].
 */
object FadeInEnterSpecSecond : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The argument is ignored, so every transition gets the same fade.
     */
    override fun invoke(p1: Any?): Any? =
        fadeIn(tween(700), 0.0f)
}
