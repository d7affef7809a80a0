/*
 * Feeds every value collected from the view model's state to a new AuthStateCollector holding the
 * success and failure callbacks.
 */
package app.auth4

import com.torrodex.outdoor.login.ui.logout.LogoutViewModel

class LogoutStateObserver(private val viewModel: LogoutViewModel,
                          private val onSuccess: () -> Unit,
                          private val onFailure: () -> Unit) {

    suspend fun observe() {
        viewModel.state.collect { (AuthStateCollector(onSuccess, onFailure, null) as suspend (Any?) -> Unit)(it) }
    }
}
