/*
 * Builds the default AnimatedContent transform: incoming content fades and scales in from 0.92
 * over 220 ms after a 90 ms delay, which is exactly when the 90 ms fade-out of outgoing content
 * ends.
 */
package app.ui.compose4

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith

class DefaultStyleLambda : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any {
        state as AnimatedContentTransitionScope<*>
        return (
            fadeIn(tween(220, 90), 0.0f)
                .plus(scaleIn(tween(220, 90), 0.92f))).togetherWith(
            fadeOut(tween(90)),
        )
    }

    companion object {
        val Default = DefaultStyleLambda()
    }
}
