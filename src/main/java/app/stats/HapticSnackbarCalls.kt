package app.stats

import androidx.compose.material.SnackbarDuration

/**
 * The short form of [HapticSnackbarController.showSnackbar] for Kotlin callers: no action label,
 * the short duration and no vibration, as the controller's own defaults give.
 */
suspend fun HapticSnackbarController.showSnackbar(message: String): Any? =
    showSnackbar(message, null, SnackbarDuration.Short, null)
