/*
 * Adapts a callback that takes a Color into a no-argument function, and both kinds pass the stored
 * color unchanged.
 */
package app.navigation.screens

import androidx.compose.ui.graphics.Color

class LongEventLambda(
    val kind: Int,
    val timestamp: Color,
    val callback: (Color) -> Unit,
) : () -> Unit {
    override fun invoke() {
        return when (kind) {
            0 -> callback(timestamp)
            else -> callback(timestamp)
        }
    }
}
