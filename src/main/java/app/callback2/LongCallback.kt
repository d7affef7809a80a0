package app.callback2

import h1.LongBox

/**
 * Usable wherever this Function3 shape is required but nothing should happen.
 */
object LongCallback:Function3<Float,LongBox,Float,Unit>{
    override fun invoke(p1: Float, p2: LongBox, p3: Float) {
        // No-op callback: the arguments are ignored.
    }
}
