package app.ui.compose4

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import kotlin.jvm.internal.Lambda

// Fades and scales the new content in after a short delay while the old content fades out.
class SizedBoxLambda(arity: Int) :
    Lambda<ContentTransform>(arity),
    Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    /**
     * New content waits 90 ms, then fades in and grows from 92% over 220 ms. Old content fades out
     * during those first 90 ms, so the whole change takes 310 ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return (fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f)) togetherWith
            fadeOut(tween(90))
    }

    companion object {
        /**
         * Shared instance; invoke keeps no state.
         */
        @JvmField
        val Instance = SizedBoxLambda(1)
    }
}
