/*
 * Builds the navigation summary screen's state from a cold flow driven by
 * NavigationSummaryCollector, drops its nulls, wraps it in NavigationSummaryFlow and turns it into
 * a StateFlow in the view model's scope. One-shot events go out through a shared flow with no
 * replay or buffer, exposed read-only as eventFlow. The collector and NavigationSummaryFlow both
 * receive this view model, so they can reach its fields and injected dependencies. Both are built
 * after those fields are assigned.
 */
package com.torrodex.outdoor.navigation.ui.summary;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlow;


import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import download2.DownloadRepositoryImpl;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.flow.SharedFlowKt;
import domain.StateHolderField;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import summary.NavigationSummaryCollector;
import app.navigation.summary.NavigationSummaryUiState;
import app.navigation.ui.NavigationSummaryUiModel;
import app.tagging.TaggingPlanDispatcher;
import app.prompt.AnalyticsTracker;
import app.completion.sync.NavigationSummaryFlow;

public final class NavigationSummaryViewModel extends ViewModel {

    /**
     * Not assigned in the constructor, so it stays null until set from outside; the collector and
     * summary flow hold this instance and can see it.
     */
    public Long activityId;

    public final StateHolderField activityApi;

    public final DownloadRepositoryImpl routeDownloadApi;

    public final AnalyticsTracker navigationRepository;

    public final MutableSharedFlow _eventFlow;

    public final SharedFlow eventFlow;

    @NotNull
    public final StateFlow _uiState;


    public NavigationSummaryViewModel(@NotNull final StateHolderField sessionApi, @NotNull final DownloadRepositoryImpl routeDownloadApi, @NotNull final TaggingPlanDispatcher navigationSummaryRepository) {
        super();
        this.activityApi = sessionApi;
        this.routeDownloadApi = routeDownloadApi;
        navigationRepository = navigationSummaryRepository;
        // No replay and no extra buffer: an emit suspends until every current subscriber has taken
        // the value, and a value emitted while nobody collects is lost.
        _eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        eventFlow = FlowKt.asSharedFlow(_eventFlow);
        NavigationSummaryCollector collector = new NavigationSummaryCollector(this, null);
        // The local name shadows the eventFlow field. The flow builder is cold, so the collector's
        // block runs only when this flow is collected, and filterNotNull drops any null it emits.
        Flow eventFlow = FlowKt.filterNotNull(FlowKt.flow(collector));
        final CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        final WhileSubscribedOrRetainedStrategy eagerly = WhileSubscribedOrRetainedStrategy.INSTANCE;
        // Until the first value arrives, the state is a NavigationSummaryUiState with true as its
        // first argument and a model holding nulls and an empty persistent list.
        _uiState = FlowKt.stateIn(new NavigationSummaryFlow(eventFlow, this), viewModelScope, eagerly, new NavigationSummaryUiState(true, new NavigationSummaryUiModel(null, null, null, ExtensionsKt.persistentListOf(), null, null)));
    }

}
