/*
 * Publishes the creations home state. When the create feature flag is off it emits a single done
 * marker; otherwise it follows the login service through LoggedInFlow and, for each value,
 * observes creations via CompletionObserver. The result is held as uiState in the view model
 * scope, starting from a loading marker, and creationsEvents carries one-shot events to collectors
 * of creationsFlow.
 */
package com.torrodex.outdoor.create.ui.home;

import androidx.lifecycle.ViewModel;

import app.config2.FeatureFlag;
import app.config2.PhotoLimitConfig;

import app.completion.sync.CompletionObserver;
import app.completion.sync.CreationsFlow;

import app.flow3.LoggedInFlow;


import app.navigation.screens.CreationsStateMarker;

import app.nav3.WhileSubscribedOrRetainedStrategy;

import app.session.AnrLogHandler;

import app.tagging.TaggingPlanDispatcher;

import core.config.SyncContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CreationsViewModel extends ViewModel {

    public final AnrLogHandler sessionRepository;
    public final TaggingPlanDispatcher taggingPlanDispatcher;
    public final PhotoLimitConfig featureRepository;
    public final MutableSharedFlow creationsEvents;
    public final SharedFlow creationsFlow;
    public final StateFlow uiState;

    public CreationsViewModel(
            final TaggingPlanDispatcher taggingPlanDispatcher,
            final PhotoLimitConfig featureRepository,
            final SyncContext syncContext,
            final AnrLogHandler sessionRepository) {
        this.taggingPlanDispatcher = taggingPlanDispatcher;
        this.featureRepository = featureRepository;
        this.sessionRepository = sessionRepository;
        final MutableSharedFlow mutableCreationsEvents =
                SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.creationsEvents = mutableCreationsEvents;
        this.creationsFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.creationsEvents);
        // isEnabled returns a Boolean that may be null. Null and false both count as disabled, so
        // only an explicit true builds the live flow.
        final Boolean createEnabled =
                featureRepository.defaultConfig.isEnabled(FeatureFlag.ENABLE_CREATE_FEATURE);
        final Flow uiState;
        if (!(createEnabled != null && createEnabled)) {
            uiState = FlowKt.flowOf(CreationsStateMarker.doneMarker);
        } else {
            final LoggedInFlow flowSource =
                    new LoggedInFlow(syncContext.syncSource.getLoginService().getHandler()
                            );
            // flatMapMerge with default concurrency keeps collecting the CompletionObserver flow
            // of each login value side by side instead of cancelling older ones. CreationsFlow
            // receives this view model, and null states are filtered out.
            uiState = FlowKt.filterNotNull(
                    new CreationsFlow(
                            FlowKt.flatMapMerge(
                                    flowSource, FlowKt.getDEFAULT_CONCURRENCY(),
                                    new CompletionObserver(syncContext, null)),
                            CreationsViewModel.this
                    )
            );
        }
        // Subscribers first see loadingMarker; with the flag off, they then see doneMarker once.
        final StateFlow sharedUiState = FlowKt.stateIn(
                uiState,
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                WhileSubscribedOrRetainedStrategy.INSTANCE,
                CreationsStateMarker.loadingMarker
        );
        this.uiState = sharedUiState;
    }

}
