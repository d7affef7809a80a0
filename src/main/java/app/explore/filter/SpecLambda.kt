package app.explore.filter

import androidx.compose.animation.togetherWith
import app.ui.compose4.u0_2

/**
 * Transition spec for AnimatedContent (kind 0) or an empty semantics block (kind 1).
 */
class SpecLambda(
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        // Kind 0 returns a ContentTransform; every other kind returns Unit, so the result type
        // depends on kind.
        return when(kind) {
            0 -> u0_2.e(null, 0.0f, 3).togetherWith(u0_2.g(null, 3))
            else -> Unit
        }
    }

    companion object {
        val ANIMATED_CONTENT_SPEC = SpecLambda(0)
        val SEMANTICS_SETUP = SpecLambda(1)
    }
}
