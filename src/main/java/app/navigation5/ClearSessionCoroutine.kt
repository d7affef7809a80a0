package app.navigation5

import app.flow3.q1_2

/**
 * Runs the suspending [q1_2.b] call on the given state.
 */
suspend fun clearSessionCoroutine(
    navState: q1_2,
) {
    // Runs in the caller's coroutine; returns once navState.b returns.
    navState.b()
}
