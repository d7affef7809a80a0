package androidx.navigation.compose

import app.ui.compose4.u0_2

/**
 * Enter transition that fades in with a 700 ms tween.
 */
object FadeInEnterSpec : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The argument is ignored, so every transition gets the same fade.
     */
    override fun invoke(p1: Any?): Any? =
        u0_2.e(ix.a_2.U0(700, 0, null, 6), 0.0f, 2)
}
