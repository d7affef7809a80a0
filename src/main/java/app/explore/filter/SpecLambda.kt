/*
 * Implements a one-argument function whose result depends on kind: kind 0 returns a fade-in paired
 * with a fade-out, any other kind returns Unit; the input is ignored.
 */
package app.explore.filter

import androidx.compose.animation.togetherWith
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/**
 * Transition spec for AnimatedContent (kind 0) or an empty semantics block (kind 1).
 */
class SpecLambda(
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        return when(kind) {
            0 -> fadeIn().togetherWith(fadeOut())
            else -> Unit
        }
    }

    companion object {
        val ANIMATED_CONTENT_SPEC = SpecLambda(0)
        val SEMANTICS_SETUP = SpecLambda(1)
    }
}
