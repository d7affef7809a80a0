package app.ui.anim

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density

/**
 * The state of a sheet anchored at [AnchoredValue] positions: the value it rests at, the spec it
 * settles with, the check a new value must pass, and the density its offsets are measured in.
 */
class AnchoredState(
    initialValue: AnchoredValue,
    val animationSpec: AnimationSpec<Float>,
    val confirmValueChange: (AnchoredValue) -> Boolean,
) {
    var currentValue: AnchoredValue by mutableStateOf(initialValue)
        private set

    /** Set by the owner before offsets are computed (ActionLambda kind 1). */
    var density: Density? = null

    /** Rests at [value] when [confirmValueChange] allows it; returns whether it moved. */
    fun snapTo(value: AnchoredValue): Boolean {
        if (!confirmValueChange(value)) return false
        currentValue = value
        return true
    }
}
