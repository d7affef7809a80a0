package app.navigation5

import app.navigation2.CompassMode
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel

/**
 * Applies the given camera value through the view model's settings update.
 */
internal suspend fun cameraModeSyncCoroutine(
    viewModel: NavigationScreenViewModel,
    cameraMode: CompassMode,
) {
    // Applied inside the updateSettings block rather than called on its own.
    viewModel.updateSettings { viewModel.applyCameraValue(cameraMode) }
}
