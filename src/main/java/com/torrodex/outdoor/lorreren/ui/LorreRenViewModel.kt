package com.torrodex.outdoor.lorreren.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.instabug.data.RouteDataHandler as DataHandler
import app.diagnostics4.TaggedDispatcher
import download2.DownloadRepositoryImpl
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.login2.LoginServiceHolder
import app.network3.ConnectivityState
import app.network3.NetworkMonitor
import app.lorreren.LorreRenLoadingState
import app.lorreren.LorreRenState as ScreenState
import app.nav3.WhileSubscribedOrRetainedStrategy.INSTANCE as WhileSubscribedOrRetained
import app.tagging.TaggingPlanDispatcher
import app.navigation9.HistorySource
import app.navigation9.NavigationListener as RouteTracker
import app.config2.VariantProviderAdapter

@OptIn(ExperimentalCoroutinesApi::class)
class LorreRenViewModel(
    private val dispatcher: TaggedDispatcher,
    private val routeDownloadPersistentApi: DownloadRepositoryImpl,
    networkManager: NetworkMonitor,
    loginServiceHolder: LoginServiceHolder,
    dataHandler: DataHandler,
    taggingPlanDispatcher: TaggingPlanDispatcher,
    variantProviderAdapter: VariantProviderAdapter,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField val reviewSource: RouteTracker = taggingPlanDispatcher

    private val isRefreshing = MutableStateFlow(false)
    @JvmField val errorMessage = MutableStateFlow<String?>(null)
    /**
     * "from" must match a HistorySource constant name exactly, since valueOf throws
     * IllegalArgumentException otherwise. A missing key falls back to DEEPLINK.
     */
    val entryPoint = savedStateHandle.get<String>("from")?.let { HistorySource.valueOf(it) } ?: HistorySource.DEEPLINK

    @JvmField val routeDetailsState: StateFlow<LorreRenDataState?>

    val screenState: StateFlow<ScreenState>

    init {
        // Each connectivity change cancels the previous observation, so only the latest network
        // status drives sheet updates.
        val lorreRenUpdates = networkManager.state.flatMapLatest { networkStatus ->
            dispatcher.observeLorreRen(networkStatus, errorMessage)
        }
        val onLorreRenChanged = { _: Any? -> isRefreshing.value = false }
        // Last route sheet seen, shared by every collection of the flow below
        var lastLorreRen: Any? = null
        // isRefreshing is reset only when a sheet differs, by equals, from the previous one, but
        // every sheet, repeats included, is still emitted. lastLorreRen outlives restarts of the
        // upstream, so a sheet equal to the one seen before a restart does not reset refreshing.
        routeDetailsState = flow {
            lorreRenUpdates.collect { lorreRen ->
                if (lorreRen != lastLorreRen) {
                    lastLorreRen = lorreRen
                    onLorreRenChanged(lorreRen)
                }
                emit(lorreRen)
            }
        }.map { lorreRen -> LorreRenDataState(lorreRen) }
            .stateIn(viewModelScope, WhileSubscribedOrRetained, null)

        // Emits nothing until errorMessage is non-null. combine waits for each source to emit
        // once, so screenState stays LorreRenLoadingState until then.
        val details = errorMessage.filterNotNull().flatMapLatest { error ->
            dataHandler.getFlow(error)
        }
        screenState = combine(
            isRefreshing,
            routeDetailsState,
            loginServiceHolder.loginService.observeLoginState(),
            details
        ) { refreshing, lorreRen, loginState, data ->
            variantProviderAdapter.toScreenState(refreshing, lorreRen, loginState, data)
        }.stateIn(viewModelScope, WhileSubscribedOrRetained, LorreRenLoadingState.INSTANCE)
    }

    /**
     * Reports UNKNOWN until the monitor emits its first state.
     */
    val networkState: StateFlow<ConnectivityState> = networkManager.state.stateIn(
        viewModelScope,
        WhileSubscribedOrRetained,
        ConnectivityState.UNKNOWN
    )

    private val showSheet = MutableStateFlow(false)

}
