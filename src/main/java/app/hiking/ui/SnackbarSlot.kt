/*
 * Both enum constants render the same HapticSnackbarHost for the given host state, so choosing
 * either gives identical output.
 */
package app.hiking.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.stats.HapticSnackbarHost

internal enum class SnackbarSlot {

    defaultSlot {

        @Composable
        override fun renderSnackbar(it: SnackbarHostState) {
            HapticSnackbarHost(hostState = it)
        }
    },

    snackbarSlot {

        @Composable
        override fun renderSnackbar(it: SnackbarHostState) {
            HapticSnackbarHost(hostState = it)
        }
    }
    /**
     * The semicolon ends the entry list so the abstract member can follow.
     */
    ;

    @Composable
    abstract fun renderSnackbar(it: SnackbarHostState)
}
