/*
 * Writes an incoming value into a captured MutableValueState, with mode choosing how the argument
 * is cast and converted. Most modes store the argument directly or rewrapped. Mode 2 stores a copy
 * of the Configuration. Modes 5 and 6 draw instead of writing. Mode 11 sets true on one focus
 * state only. Mode 12 and the fallback store false after casting the argument to CameraState.
 */
package app.compose.content

import android.content.res.Configuration
import app.ui.callbacks.NodeDrawScope
import app.map.camera.CameraState
import choice.ChoiceValue
import compose.lambdas.MutableValueState
import defaults.PaddingDefaults
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import geometry.LongBox
import input.InputValue
import location.LatLng
import route.SportType
import ui.layout.NodeCoordinator
import units.DpValue
import units.SizeValue

class StateUpdateLambda(
    val state: MutableValueState,
    val mode: Int
) : (Any?) -> Unit {
    // Each mode is a separate lambda that writes its argument into the captured state.

    override fun invoke(v1: Any?) {
        when (mode) {
            0 -> {
                val coordinates = v1 as NodeCoordinator
                // The position derived from the coordinates is stored boxed in a LongBox.
                val pos = androidx.compose.ui.layout.a_2.q(coordinates)
                state.value = LongBox(pos)
            }

            1 -> {
                val list = v1 as List<*>
                state.value = list
            }

            2 -> {
                val config = v1 as Configuration
                // A copy is stored, so later changes to the passed Configuration do not reach the
                // state.
                val newConfig = Configuration(config)
                val localConfiguration = androidx.compose.ui.platform.LocalConfiguration
                state.value = newConfig
            }

            3 -> {
                val offset = (v1 as DpValue).value
                // The value is rewrapped in a fresh DpValue rather than storing the argument
                // itself.
                state.value = DpValue(offset)
            }

            4 -> {
                val point = v1 as LatLng
                state.value = point
            }

            5, 6 -> {
                drawContent(v1 as ContentDrawScope)
            }

            7, 8 -> {
                state.value = v1 as InputValue
            }

            9 -> {
                state.value = v1 as SportType
            }

            10 -> {
                state.value = v1 as String
            }

            11 -> {
                val focus = v1 as FocusState
                val ordinal = (focus as FocusStateImpl).ordinal
                // Only the fourth focus state switches the flag on; the first three are ignored
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    if (ordinal != 3) {
                        // Ordinals above 3 throw instead of being ignored. For example, ordinal 2
                        // leaves the state unchanged, while ordinal 3 sets it to true.
                        throw NoWhenBranchMatchedException()
                    }
                    state.value = true
                }
            }

            12 -> {
                // The cast only checks the type: a non-CameraState argument throws before false is
                // written.
                v1 as CameraState
                state.value = false
            }

            13 -> {
                val size = (v1 as SizeValue).value
                state.value = SizeValue(size)
            }

            14 -> {
                state.value = v1 as ChoiceValue
            }

            else -> {
                // The fallback covers negative modes and modes above 14, with the same CameraState
                // check as mode 12.
                v1 as CameraState
                val padding = PaddingDefaults.contentPadding
                state.value = false
            }
        }
    }

    /**
     * Content is drawn only while the state holds true. A false state skips drawing, and a
     * non-Boolean value throws on the cast.
     */
    fun drawContent(scope: ContentDrawScope) {
        when (mode) {
            5 -> {
                if (state.value as Boolean) {
                    (scope as NodeDrawScope).drawContent()
                }
                return
            }
            else -> {
                if (state.value as Boolean) {
                    (scope as NodeDrawScope).drawContent()
                }
                return
            }
        }
    }
}
