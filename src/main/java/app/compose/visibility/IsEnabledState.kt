/*
 * Returns true only while the state's current value and the fixed enabled flag are both true.
 */
package app.compose.visibility

import androidx.compose.runtime.MutableState

class IsEnabledState(
    private val enabled: Boolean,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return (state.value && enabled)
    }

}
