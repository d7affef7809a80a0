package app.navigation5

import app.navigation2.SoundMode
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel

/**
 * Applies the given sound value through the view model's settings update.
 */
internal suspend fun updateSoundCoroutine(
    viewModel: NavigationScreenViewModel,
    soundValue: SoundMode,
) {
    // The sound value is applied inside the updateSettings block, not directly.
    viewModel.updateSettings { viewModel.applySoundValue(soundValue) }
}
