package androidx.navigation.compose

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/**
 * Second fade-out exit transition with a 700 ms tween.
 * Semantically identical to [FadeOutExitSpec].
 */
object FadeOutExitSpecSecond : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The argument is ignored, so every transition gets the same fade.
     */
    override fun invoke(p1: Any?): Any? =
        fadeOut(tween(700))
}
