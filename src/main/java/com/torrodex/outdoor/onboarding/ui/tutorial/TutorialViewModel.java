/*
 * Drives the onboarding tutorial. state holds a TutorialUiState that starts from the defaults, and
 * a CollectProgress coroutine launched at construction works on this view model. Events for the
 * screen go out through a shared flow without replay or buffer, exposed read-only as eventFlow.
 */
package com.torrodex.outdoor.onboarding.ui.tutorial;

import androidx.lifecycle.ViewModel;

import app.abtest.AbTestClient;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
import app.tutorial.TutorialUiState;

public final class TutorialViewModel extends ViewModel {

    public final AbTestClient abTestClient;

    public final StateListener analyticsTracker;

    /**
     * Emits here suspend until all current subscribers have the value; with no subscriber the
     * value is dropped.
     */
    public final MutableSharedFlow events;

    public final SharedFlow eventFlow;

    public final MutableStateFlow<TutorialUiState> state;

    /**
     * ioScopeHolder is used only as the dispatcher of the CollectProgress launch and is not
     * stored; that coroutine runs in viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    public TutorialViewModel(@NotNull final AbTestClient abTestClient, @NotNull final TaggingPlanDispatcher analyticsTracker, @NotNull CoroutineDispatcher ioScopeHolder) {
        super();

        this.abTestClient = abTestClient;
        this.analyticsTracker = analyticsTracker;
        events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this.events);
        // state starts from StateDefaults.getInitial() before any progress has been collected.
        this.state = StateFlowKt.MutableStateFlow(StateDefaults.getInitial());
        final CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // CollectProgress starts here, once per instance, on ioScopeHolder. It gets this view
        // model after state is assigned, so it can read that field.
        BuildersKt.launch(viewModelScope, ioScopeHolder, CoroutineStart.DEFAULT, new CollectProgress(TutorialViewModel.this));
    }
}
