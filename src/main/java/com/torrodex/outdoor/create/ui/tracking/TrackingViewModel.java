/*
 * Builds the tracking screen's state by watching the latest contribution session in the session
 * store and combining it with a local UI model. Session values flow from the DAO query through
 * null filtering, the ScopedLauncher and channelFlow wrapping, and a transformLatest lookup of
 * that session's records. They are then combined with the ids, moved onto the exporter's scope and
 * wrapped twice in BufferedFlow. The result becomes sessionFlow, which is merged with stateFlow by
 * TrackingUiStateCombiner into trackingState. A restart session id is read once from the saved
 * navigation arguments.
 */
package com.torrodex.outdoor.create.ui.tracking;

import androidx.activity.result.k_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cache.store.GpxExporter;
import app.cache.store.ScopedLauncher;
import app.dispatch4.MultiRoleHandler;
import app.completion.sync.SolriZoScheduler;
import app.config2.PhotoLimitConfig;
import app.flow2.PartitionedFlow;
import app.flow3.BufferedFlow;
import app.flow3.SessionRecordsStep;
import app.flow3.TrackingUiStateCombiner;
import app.flow5.SessionActivityCombiner;
import app.map.camera.CameraState;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import app.provider.SessionWrapper;
import app.sync.TrackingController;
import app.tagging.TaggingPlanDispatcher;
import app.trace.TraceStore;
import app.tracking.TrackingUiState;
import app.tracking.entity.SessionType;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import tracking.TrackingDataUiModel;

public final class TrackingViewModel extends ViewModel {

	public final TraceStore traceStore;
	public final k_2 resultLauncher;
	public final SolriZoScheduler creationScheduler;
	public final MultiRoleHandler taggedHandler;
	public final TaggingPlanDispatcher completionReporter;
	public final PhotoLimitConfig trackingConfig;
	public final MutableSharedFlow eventFlow;
	public final SharedFlow sharedFlow;
	public final StateFlow sessionFlow;
	public final CameraState gpsState;
	public final MutableStateFlow stateFlow;
	/**
	 * Null when the "restartSessionId" argument is missing, blank or not a valid long.
	 */
	public final Long restartSessionId;
	public final StateFlow trackingState;

	public TrackingViewModel(TraceStore traceStore, k_2 resultLauncher,
      SessionWrapper sessionProvider, SolriZoScheduler scheduler,
      MultiRoleHandler taggedHandler, TaggingPlanDispatcher completionReporter,
      PhotoLimitConfig trackingConfig, SavedStateHandle savedStateHandle) {
        super();
        this.traceStore = traceStore;
        this.resultLauncher = resultLauncher;
        this.creationScheduler = scheduler;
        this.taggedHandler = taggedHandler;
        this.completionReporter = completionReporter;
        this.trackingConfig = trackingConfig;
        // With no replay and no buffer, emit suspends until every current subscriber has received
        // the event, and an event sent while nobody collects is lost rather than queued.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.sharedFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventFlow);
        // The cast fails with ClassCastException if the provider's gate is not a
        // TrackingController.
        GpxExporter exporter = ((TrackingController) sessionProvider.gate).getSessionApi().sessionRepository;
        Flow sessionIdsToSync = exporter.getSessionDao().observeLatestSessionByType(SessionType.CONTRIBUTION);
        Flow distinctSessionIds = kotlinx.coroutines.flow.FlowKt.filterNotNull(new PartitionedFlow(sessionIdsToSync, 6));
        ScopedLauncher debouncedSessionIds = new ScopedLauncher(distinctSessionIds, 1000L);
        // Each collection of this cold flow calls debouncedSessionIds.invoke anew; combine below
        // collects it directly and latestSessions collects it again, so the upstream chain runs
        // once per collector.
        Flow sessionIdsFlow = kotlinx.coroutines.flow.FlowKt.channelFlow((kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> debouncedSessionIds.invoke((kotlinx.coroutines.channels.ProducerScope) scope, (kotlin.coroutines.Continuation) cont));
        SessionActivityCombiner dispatchLambda = new SessionActivityCombiner();
        // transformLatest cancels the SessionRecordsStep work for the previous value as soon as a
        // newer one arrives, so only records for the newest session reach the combine.
        Flow latestSessions = kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.filterNotNull(sessionIdsFlow), new SessionRecordsStep(exporter));
        kotlin.jvm.functions.Function3 collector = dispatchLambda;
        // combine waits until both inputs have emitted once, then emits on every new value of
        // either, pairing the latest of each through SessionActivityCombiner; flowOn moves
        // everything upstream onto the exporter scope's context while collectors keep their own.
        Flow syncFlow = kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.combine(sessionIdsFlow, latestSessions, collector), exporter.getScope());
        BufferedFlow mappedSyncFlow = new BufferedFlow(syncFlow, 18);
        BufferedFlow sessionSource = new BufferedFlow(mappedSyncFlow, 22);
        CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        WhileSubscribedOrRetainedStrategy sharingStrategy = WhileSubscribedOrRetainedStrategy.INSTANCE;
        // Starts as null, so consumers see null until the first combined session value arrives.
        this.sessionFlow = kotlinx.coroutines.flow.FlowKt.stateIn(sessionSource, viewModelScope, sharingStrategy, null);
        this.gpsState = new CameraState(null, 0.0d, 127);
        this.stateFlow = StateFlowKt.MutableStateFlow(new TrackingDataUiModel());
        // A non-String value stored under this key would throw ClassCastException here.
        String restartId = (String) savedStateHandle.get("restartSessionId");
        Long parsedId = null;
        if (restartId != null) {
            // a blank id means there is no session to restart
            if (!(!kotlin.text.StringsKt.isBlank(restartId))) {
                restartId = null;
            }
            if (restartId != null) {
                // toLongOrNull gives 42 for "42" and null for "abc" or for a number outside the
                // long range.
                parsedId = kotlin.text.StringsKt.toLongOrNull(restartId);
            } else {
                parsedId = null;
            }
        }
        this.restartSessionId = parsedId;
        // combine reads this.stateFlow and this.sessionFlow at this point, so both must already be
        // assigned above; moving this line earlier would hand it null.
        Flow combinedState = kotlinx.coroutines.flow.FlowKt.combine(this.stateFlow, this.sessionFlow, new TrackingUiStateCombiner(this));
        CoroutineScope stateScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        // A new model, separate from the one held by stateFlow, used only inside the initial UI
        // state.
        TrackingDataUiModel trackingDataUiModel = new TrackingDataUiModel();

        // Until the combined flow emits, collectors get a state with no session, the fresh model,
        // false and the shared gpsState.
        this.trackingState = kotlinx.coroutines.flow.FlowKt.stateIn(
            combinedState,
            stateScope,
            sharingStrategy,
            new TrackingUiState(null, trackingDataUiModel, false, this.gpsState));
    }
}
