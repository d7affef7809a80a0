@file:OptIn(ExperimentalMaterialApi::class)

package app.navigation5

import androidx.compose.material.BottomSheetState as q1_2
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Runs the suspending [q1_2.b] call on the given state.
 */
suspend fun clearSessionCoroutine(
    navState: q1_2,
) {
    // Runs in the caller's coroutine; returns once navState.b returns.
    navState.collapse()
}
