/*
 * Collects settings events from the view model and routes each one to a screen callback, a
 * snackbar or a launched block. collect suspends for as long as eventFlow keeps emitting, so it
 * must run inside a coroutine.
 */
package app.profile.settings2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.stats.HapticSnackbarController
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SettingsEventCollector(
    private val fragment: FragmentActivity,
    private val syncRepository: HapticSnackbarController,
    private val model: SettingsViewModel,
    private val profileName: String,
    private val onEditProfile: () -> Unit,
    private val onDecathlonClub: () -> Unit,
    private val onDecathlonAccount: () -> Unit,
    private val onCookies: () -> Unit,
    private val onPersonalData: () -> Unit,
    private val onLegalNotice: () -> Unit,
    private val onAccessibility: () -> Unit,
    private val onEaster: () -> Unit
) {
    suspend fun collect() {
        // collectLatest cancels a still-running handler when a newer event arrives.
        model.eventFlow.collectLatest { event ->
            // Dispatched by the event's declaration order.
            when (event.ordinal) {
                0 -> onEditProfile()
                1 -> onDecathlonClub()
                2 -> onDecathlonAccount()
                3 -> onCookies()
                4 -> {
                    // Ordinal 4 launches SharedUiState, built from the activity and the view
                    // model, in viewModelScope instead of calling a callback.
                    model.viewModelScope.launch(block = SharedUiState(fragment, model))
                }
                5 -> onPersonalData()
                6 -> onLegalNotice()
                7 -> onAccessibility()
                // Ordinal 8 shows a snackbar carrying profileName.
                8 -> syncRepository.showSnackbar(profileName)
                9 -> onEaster()
                else -> Unit
            }
        }
    }
}
