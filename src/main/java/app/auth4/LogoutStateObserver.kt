package app.auth4

import analytics.AppUtils
import com.torrodex.outdoor.login.ui.logout.LogoutViewModel

class LogoutStateObserver(private val viewModel: LogoutViewModel,
                          private val onSuccess: () -> Unit,
                          private val onFailure: () -> Unit) {

    suspend fun observe() {
        // Suspends while collecting the view model state, and hands both callbacks to
        // AuthStateCollector.
        AppUtils.collectFlowWith(viewModel.state, collector = AuthStateCollector(onSuccess, onFailure))
    }
}
