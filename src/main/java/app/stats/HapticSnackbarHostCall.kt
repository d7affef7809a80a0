package app.stats

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The Kotlin call form of [HapticSnackbarComposables.HapticSnackbarHost], which is written with
 * the composer and its flag words passed by hand.
 */
@Composable
fun HapticSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    HapticSnackbarComposables.HapticSnackbarHost(hostState, modifier, currentComposer, 0, 0)
}
