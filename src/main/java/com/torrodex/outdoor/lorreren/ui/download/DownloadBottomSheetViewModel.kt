package com.torrodex.outdoor.lorreren.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.instabug.data.RouteDataHandler
import app.tagging.TaggingPlanDispatcher
import app.util4.DownloadBottomSheetUiState
import app.util4.StartRouteDownload
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The download prompt sheet of a route (`/route/downloadBottomSheet`): it takes the route id from
 * the route sheet's shared view model and tells whether the route can be started, from the
 * network state and the route's persistent download (ViewModelProviderSwitch case 8).
 */
class DownloadBottomSheetViewModel(
    val downloadRepository: RouteDataHandler,
    private val taggingPlan: TaggingPlanDispatcher,
) : ViewModel() {

    /** Written by SetRouteIdAction; null until the sheet has read the route id. */
    @JvmField
    val _routeId = MutableStateFlow<String?>(null)

    /** Tags the prompt as viewed (the route sheet's tagging plans: "Route Download Prompt Viewed"). */
    @JvmField
    val downloadNavigator = DownloadNavigator()

    // A new route id replaces the status flow of the previous one.
    val uiState: StateFlow<DownloadBottomSheetUiState> = _routeId
        .filterNotNull()
        .flatMapLatest { routeId -> downloadRepository.getFlow(routeId) }
        .map { canStartRoute -> DownloadBottomSheetUiState(canStartRoute) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DownloadBottomSheetUiState(false))

    /** Called once when the sheet enters composition. */
    fun startDownload(sharedViewModel: LorreRenSharedViewModel) {
        // StartRouteDownload reads the route id, hands it to _routeId and tags the download.
        @Suppress("UNCHECKED_CAST")
        val block = StartRouteDownload(this, sharedViewModel, null) as suspend CoroutineScope.() -> Unit
        viewModelScope.launch(block = block)
    }

    inner class DownloadNavigator {
        fun navigateToDownload() {
            taggingPlan.onBack()
        }
    }
}
