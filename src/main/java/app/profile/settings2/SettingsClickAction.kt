/*
 * Turns a settings-screen click into a view model effect chosen by kind. Kinds 0 to 7 emit a
 * navigation event on the view model's events flow, and kinds 1 to 7 first report a route name
 * through screenCallbacks. Kind 8 increments toggleState, and every other kind resets it to 0.
 */
package app.profile.settings2

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import kotlinx.coroutines.launch

class SettingsClickAction(
    private val kind: Int,
    private val model: SettingsViewModel
) : Function0<Unit> {
    /**
     * Delegates so that the same dispatch runs whether the instance is called as a function or
     * dispatchClick is called directly.
     */
    override fun invoke() {
        dispatchClick()
    }

    fun dispatchClick() {
        when (kind) {
            0 -> {
                val viewModel = model
                // The emit runs inside a coroutine in viewModelScope, so the click returns at once
                // and the emit is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.events.emit(SettingsAction.ON_BACK)
                }
            }
            1 -> {
                val viewModel2 = model
                // The route name is reported synchronously, before the launched emit runs.
                viewModel2.screenCallbacks.onRouteSelected("profile edition")
                viewModel2.viewModelScope.launch {
                    viewModel2.events.emit(SettingsAction.OPEN_EDIT_PROFILE)
                }
            }
            2 -> {
                val viewModel3 = model
                viewModel3.screenCallbacks.onRouteSelected("decatclub points")
                viewModel3.viewModelScope.launch {
                    viewModel3.events.emit(SettingsAction.OPEN_DECATHLON_CLUB)
                }
            }
            3 -> {
                val viewModel4 = model
                viewModel4.screenCallbacks.onRouteSelected("decathlon account")
                viewModel4.viewModelScope.launch {
                    viewModel4.events.emit(SettingsAction.OPEN_DECATHLON_ACCOUNT)
                }
            }
            4 -> {
                val viewModel5 = model
                viewModel5.screenCallbacks.onRouteSelected("cookies")
                viewModel5.viewModelScope.launch {
                    viewModel5.events.emit(SettingsAction.OPEN_COOKIES)
                }
            }
            5 -> {
                val viewModel6 = model
                viewModel6.screenCallbacks.onRouteSelected("personal data")
                viewModel6.viewModelScope.launch {
                    viewModel6.events.emit(SettingsAction.OPEN_PERSONAL_DATA)
                }
            }
            6 -> {
                val viewModel7 = model
                viewModel7.screenCallbacks.onRouteSelected("legal notices")
                viewModel7.viewModelScope.launch {
                    viewModel7.events.emit(SettingsAction.OPEN_LEGAL_NOTICE_TERMS_OF_USE)
                }
            }
            7 -> {
                val viewModel8 = model
                viewModel8.screenCallbacks.onRouteSelected("accessibility")
                viewModel8.viewModelScope.launch {
                    viewModel8.events.emit(SettingsAction.OPEN_ACCESSIBILITY)
                }
            }
            8 -> {
                // The increment uses a compare-and-set loop: if another writer changes the value
                // between the read and the set, compareAndSet fails and the read is retried.
                val mutableStateFlow = model.toggleState
                while (true) {
                    val old = mutableStateFlow.value
                    // The value is cast to Int; for example, 2 becomes 3.
                    val newValue = (old as Int) + 1
                    if (mutableStateFlow.compareAndSet(old, newValue)) {
                        // Returns from dispatchClick once the update succeeds.
                        return
                    }
                }
            }
            else -> {
                val mutableStateFlow2 = model.toggleState
                // Retries until the reset to 0 is applied against the latest value.
                do {
                    val old2 = mutableStateFlow2.value
                } while (!mutableStateFlow2.compareAndSet(old2, 0))
            }
        }
    }
}
