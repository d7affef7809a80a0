/*
 * Converts the value held by a captured ValueState according to mode. Offset modes return the
 * stored long in a new LongBox. A function value is either wrapped in ScrollCallback or invoked to
 * yield a ScreenItem. Modes 1, 2 and 5 return a Boolean from computeFlag. Each branch needs the
 * state to hold its expected type, or a ClassCastException is thrown.
 */
package app.compose.content

import app.collect.OffsetDefaults
import app.content.AnimationHolder
import app.scroll.ScrollCallback
import app.screens.ScreenItem
import app.ui5.isUnspecifiedSize
import compose.lambdas.ValueState
import geometry.LongBox

class StateReaderLambda(
    val state: ValueState,
    val mode: Int,
) : () -> Any? {
    // Each mode is a separate lambda that reads the captured state.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return LongBox(getOffsetValue())
            }

            3 -> {
                return ScrollCallback(state.value as (Any?) -> Unit)
            }

            4 -> {
                return (state.value as () -> Any?).invoke() as ScreenItem
            }

            1, 2, 5 -> {
                return computeFlag()
            }

            6 -> {
                return LongBox(getOffsetValue())
            }

            7 -> {
                return LongBox(getOffsetValue())
            }

            else -> {
                // Covers negative modes and modes above 7; the state must hold a Number.
                return (state.value as Number).toFloat()
            }
        }
    }

    /**
     * Every mode returns the long from the state's LongBox unchanged.
     */
    fun getOffsetValue(): Long {
        return when (mode) {
            0, 6 -> (state.value as LongBox).value
            else -> {
                val spec = OffsetDefaults.animationSpec
                (state.value as LongBox).value
            }
        }
    }

    fun computeFlag(): Boolean {
        when (mode) {
            1 -> {
                return isUnspecifiedSize((state.value as LongBox).value)
            }

            2 -> {
                val info = state.value as AnimationHolder
                // Returns true while a gesture is in progress or the running flag is set.
                // Otherwise it reports the engine's isActive, or false when there is no engine.
                if (info.gesture.isInProgress || (info.runningState.value as Boolean))
                    return true
                val engine = info.engine
                return engine?.isActive ?: false
            }
            else -> {
                return state.value as Boolean
            }
        }
    }
}
