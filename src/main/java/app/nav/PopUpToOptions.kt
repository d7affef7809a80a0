/*
 * popUpTo configuration keyed by mode. Mode 0 saves the state of popped destinations, and any
 * other mode also pops the target destination.
 */
package app.nav

import androidx.navigation.PopUpToBuilder

class PopUpToOptions(private val mode: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        when (mode) {
            0 -> builder.saveState = true
            else -> builder.inclusive = true
        }
    }

    companion object {
        val POP_UP_TO_FIRST = PopUpToOptions(0)
    }
}
