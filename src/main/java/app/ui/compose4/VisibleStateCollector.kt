/*
 * Mirrors a Transition's visibility into a MutableState: snapshotFlow re-evaluates
 * VisibilityLambda case 0 on state changes, and ProfileCollector case 0 stores each distinct
 * Boolean.
 */
package app.ui.compose4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class VisibleStateCollector(
    private val state: androidx.compose.animation.core.Transition<*>,
    private val store: MutableState<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        androidx.compose.runtime.snapshotFlow(VisibilityLambda(state, 0)).collect(ProfileCollector(0, store))
    }
}
