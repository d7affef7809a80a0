package com.torrodex.outdoor.create.ui.tracking;

import analytics.AppUtils;

import androidx.activity.result.k_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cache.store.FlowTransformCollector;
import app.cache.store.GpxExporter;
import app.cache.store.ScopedLauncher;
import app.dispatch4.MultiRoleHandler;
import app.completion.sync.SolriZoScheduler;
import app.config.TrackingConfig;
import app.config2.PhotoLimitConfig;
import app.flow2.PartitionedFlow;
import app.flow3.MappedFlow;
import app.flow3.ViewModelSuspendLambda;
import app.flow5.DispatchLambda;
import app.gate.CompletionGate;
import app.interop.SessionInterop;
import app.map.camera.CameraState;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import app.provider.SessionWrapper;
import app.reporting.CompletionReporter;
import app.sync.TrackingController;
import app.tagging.TaggingPlanDispatcher;
import app.trace.TraceStore;
import app.tracking.TrackingUiState;
import app.tracking.entity.SessionType;

import app.profile.settings.d0_2;

import p80.e_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import p80.l_2;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import q80.s_2;

import tracking.TrackingDataUiModel;

/**
 * Builds every flow in the constructor, so the order of assignments matters. eventFlow, stateFlow
 * and sessionFlow must exist before anything that reads them.
 */
public final class TrackingViewModel extends ViewModel {

	public final TraceStore traceStore;
	public final k_2 resultLauncher;
	public final SolriZoScheduler creationScheduler;
	public final MultiRoleHandler taggedHandler;
	public final CompletionReporter completionReporter;
	public final TrackingConfig trackingConfig;
	public final MutableSharedFlow eventFlow;
	public final SharedFlow sharedFlow;
	public final StateFlow sessionFlow;
	public final CameraState gpsState;
	public final MutableStateFlow stateFlow;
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
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.sharedFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventFlow);
        // The casts assume sessionProvider.gate is a TrackingController whose sessionApi is a
        // SessionInterop. Any other wiring makes construction fail with a ClassCastException.
        GpxExporter exporter = ((SessionInterop) ((TrackingController) (CompletionGate) sessionProvider.gate).sessionApi).sessionRepository;
        l_2 sessionIdsToSync = exporter.sessionDao.observeByType(SessionType.CONTRIBUTION);
        PartitionedFlow distinctSessionIds = AppUtils.asPublishFlow(new PartitionedFlow(sessionIdsToSync, 6));
        ScopedLauncher debouncedSessionIds = new ScopedLauncher(distinctSessionIds, 1000L, null);
        e_2 sessionIdsFlow = new e_2(debouncedSessionIds);
        DispatchLambda dispatchLambda = new DispatchLambda(5, null);
        s_2 latestSessions = AppUtils.createChannelFlow(AppUtils.asPublishFlow(sessionIdsFlow), new ViewModelSuspendLambda(null, exporter, 5));
        FlowTransformCollector collector = new FlowTransformCollector(dispatchLambda, null, 0);
        // sessionIdsFlow is read twice: once inside latestSessions and once directly in this
        // combination. The result runs on the exporter's scope, not the view-model scope.
        Flow syncFlow = AppUtils.flowOnContext(kotlinx.coroutines.flow.FlowKt.combine(sessionIdsFlow, latestSessions, collector), exporter.scope);
        MappedFlow mappedSyncFlow = new MappedFlow(syncFlow, 18);
        MappedFlow sessionSource = new MappedFlow(mappedSyncFlow, 22);
        d0_2 viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        WhileSubscribedOrRetainedStrategy sharingStrategy = WhileSubscribedOrRetainedStrategy.INSTANCE;
        this.sessionFlow = AppUtils.launchInScope(sessionSource, viewModelScope, sharingStrategy, null);
        // Kept as a field because the same instance goes into the initial TrackingUiState below.
        this.gpsState = new CameraState(null, 0.0d, 127);
        this.stateFlow = s1_2.c(new TrackingDataUiModel());
        String restartId = (String) savedStateHandle.b("restartSessionId");
        Long parsedId = null;
        if (restartId != null) {
            // a blank id means there is no session to restart
            if (!(!e80.l_2.d1(restartId))) {
                restartId = null;
            }
            if (restartId != null) {
                parsedId = e80.k_2.P0(restartId);
            } else {
                parsedId = null;
            }
        }
        // Stays null when the "restartSessionId" argument is missing or blank. Otherwise it holds
        // whatever P0 returns for the string.
        this.restartSessionId = parsedId;
        // Combines stateFlow with sessionFlow, so both fields must be assigned before this line.
        i1_2 combinedState = kotlinx.coroutines.flow.FlowKt.combine(this.stateFlow, this.sessionFlow, new ViewModelSuspendLambda(this, null, 3));
        d0_2 stateScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        TrackingDataUiModel trackingDataUiModel = new TrackingDataUiModel();

        // Until combinedState emits, subscribers see a fresh TrackingDataUiModel. It is a
        // different instance from the one stateFlow starts with.
        this.trackingState = AppUtils.launchInScope(
            combinedState,
            stateScope,
            sharingStrategy,
            new TrackingUiState(null, trackingDataUiModel, false, this.gpsState));
    }
}
