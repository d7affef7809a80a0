package com.torrodex.outdoor.onboarding.ui.tutorial;

import androidx.lifecycle.ViewModel;

import app.abtest.AbTestClient;
import app.util.b_2;
import app.logging.c_2;
import defaults.StateDefaults;
import app.listeners2.StateListener;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import app.tagging.TaggingPlanDispatcher;
import app.tutorial.CollectProgress;

public final class TutorialViewModel extends ViewModel {

    public final AbTestClient abTestClient;

    public final StateListener analyticsTracker;

    public final MutableSharedFlow _eventFlow;

    public final SharedFlow eventFlow;

    public final MutableStateFlow _uiState;

    public TutorialViewModel(@NotNull final AbTestClient abTestClient, @NotNull final TaggingPlanDispatcher analyticsTracker, @NotNull CoroutineDispatcher ioScopeHolder) {
        super();

        this.abTestClient = abTestClient;
        this.analyticsTracker = analyticsTracker;
        _eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this._eventFlow);
        // _uiState starts from StateDefaults.getInitial() before any progress has been collected.
        this._uiState = StateFlowKt.MutableStateFlow(StateDefaults.getInitial());
        final CoroutineScope viewModelScope = c_2.g0(this);
        // CollectProgress starts here, once per instance, on ioScopeHolder. It gets this view
        // model after _uiState is assigned, so it can read that field.
        b_2.y0(viewModelScope, ioScopeHolder, 0, new CollectProgress(TutorialViewModel.this, null), 2);
    }
}
