/*
 * A shared composable slot that accepts a visibility flag and draws nothing, exposed as one static
 * instance.
 */
package app.compose.visibility

import androidx.compose.runtime.Composable

class SlotContentLambda {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") visible: Boolean) {
        // Renders nothing.
    }

    companion object {
        @JvmField val instance = SlotContentLambda()
    }
}
