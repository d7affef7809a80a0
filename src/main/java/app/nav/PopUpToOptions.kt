package app.nav

import s4.v0_2

class PopUpToOptions(private val mode: Int) : (v0_2) -> Unit {
    override fun invoke(builder: v0_2) {
        // Mode 0 sets b; every other mode sets a instead.
        when (mode) {
            0 -> builder.b = true
            else -> builder.a = true
        }
    }

    companion object {
        val POP_UP_TO_FIRST = PopUpToOptions(0)
    }
}
