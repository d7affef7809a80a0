package app.callback2

import androidx.compose.ui.geometry.Offset

/**
 * Usable wherever this Function3 shape is required but nothing should happen.
 */
object LongCallback:Function3<Float,Offset,Float,Unit>{
    override fun invoke(p1: Float, p2: Offset, p3: Float) {
        // No-op callback: the arguments are ignored.
    }
}
