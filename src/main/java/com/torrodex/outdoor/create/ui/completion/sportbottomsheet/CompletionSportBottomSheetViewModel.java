/*
 * Backs the sport bottom sheet for one completion. It parses the completion id from the saved
 * arguments, loads that completion once through CompletionLoader, and exposes the non-null result
 * as uiState in the view model scope. sportEvents is a one-shot event channel with sportEventsFlow
 * as its read-only view, and the injected dispatcher is kept for callers.
 */
package com.torrodex.outdoor.create.ui.completion.sportbottomsheet;

import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.completion.sheet.CompletionSportBottomSheetUiState;

import app.completion.sync.CreationEventCancelled;

import app.content.CompletionLoader;
import app.content.DispatchOptions;

import app.dispatch3.TaggedDispatcher;

import app.dispatch4.MultiRoleHandler;

import app.flow3.BufferedFlow;


import app.nav3.WhileSubscribedOrRetainedStrategy;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CompletionSportBottomSheetViewModel extends ViewModel {
    public final long completionId;

    public final TaggedDispatcher dispatcher;

    public final StateFlow uiState;
    public final SharedFlow sportEventsFlow;
    public final MutableSharedFlow sportEvents;
    public CompletionSportBottomSheetViewModel(
            final MultiRoleHandler userRepository,
            final TaggedDispatcher dispatcher,
            SavedStateHandle savedStateHandle) {
        this.dispatcher = dispatcher;

        // With no replay or buffer, an emission waits for current collectors and is dropped when
        // none are collecting.
        final MutableSharedFlow mutableSportEvents = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.sportEvents = mutableSportEvents;
        this.sportEventsFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.sportEvents);

        // An absent id throws IllegalStateException, and a non-numeric id throws
        // NumberFormatException.
        final String completionIdText = (String) savedStateHandle.get("completionId");
        if (completionIdText == null) {
            throw new IllegalStateException("Completion id cannot be null");
        }
        this.completionId = Long.parseLong(completionIdText);


        // This is the same loader chain as on the completion screen, seeded once by flowOf, so it
        // loads once per upstream collection. Until it emits, or if it yields only null, the state
        // holds CompletionSportBottomSheetUiState(null).
        final StateFlow uiState = FlowKt.stateIn(
                FlowKt.filterNotNull(new BufferedFlow(
                        DispatchOptions.catching(
                                FlowKt.transformLatest(
                                        FlowKt.flowOf(CreationEventCancelled.instance),
                                        new CompletionLoader(completionId, userRepository, null)),
                                new DispatchOptions(4, null)),
                        21
                )),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                WhileSubscribedOrRetainedStrategy.INSTANCE,
                new CompletionSportBottomSheetUiState(null)
        );
        this.uiState = uiState;
    }
}
