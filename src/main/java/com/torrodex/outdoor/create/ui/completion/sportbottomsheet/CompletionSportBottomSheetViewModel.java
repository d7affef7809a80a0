package com.torrodex.outdoor.create.ui.completion.sportbottomsheet;

import analytics.AppUtils;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.completion.sheet.CompletionSportBottomSheetUiState;

import app.completion.sync.CreationEventCancelled;

import app.content.CompletionLoader;
import app.content.DispatchOptions;

import app.dispatch3.TaggedDispatcher;

import app.dispatch4.MultiRoleHandler;

import app.flow3.BufferedFlow;

import app.logging.SdkUtils;

import app.nav3.WhileSubscribedOrRetainedStrategy;

import p80.b0_2;
import p80.m1_2;
import p80.n1_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import p80.s1_2;

/**
 * Sport picker state for one completion. It loads that completion through its own flow, separate
 * from CompletionViewModel's.
 */
public final class CompletionSportBottomSheetViewModel extends ViewModel {
    public final long completionId;

    public final TaggedDispatcher dispatcher;

    public final n1_2 uiState;
    public final m1_2 sportEventsFlow;
    public final MutableSharedFlow sportEvents;
    public CompletionSportBottomSheetViewModel(
            final MultiRoleHandler userRepository,
            final TaggedDispatcher dispatcher,
            SavedStateHandle savedStateHandle) {
        this.dispatcher = dispatcher;

        // sportEventsFlow is built over this same sportEvents instance.
        final MutableSharedFlow mutableSportEvents = s1_2.b(0, 0, null, 7);
        this.sportEvents = mutableSportEvents;
        this.sportEventsFlow = new m1_2(this.sportEvents);

        // A missing id throws IllegalStateException, and text that is not a decimal long throws
        // NumberFormatException.
        final String completionIdText = (String) savedStateHandle.get("completionId");
        if (completionIdText == null) {
            throw new IllegalStateException("Completion id cannot be null");
        }
        this.completionId = Long.parseLong(completionIdText);


        // This must run after completionId is assigned, because the CompletionLoader captures it.
        // The seed state holds null.
        final n1_2 uiState = AppUtils.launchInScope(
                AppUtils.asPublishFlow(new BufferedFlow(
                        new b0_2(
                                AppUtils.createChannelFlow(
                                        AppUtils.valueFlow(CreationEventCancelled.instance),
                                        new CompletionLoader(completionId, userRepository, null)),
                                new DispatchOptions(4, null)),
                        21
                )),
                SdkUtils.getViewModelScope(this),
                WhileSubscribedOrRetainedStrategy.INSTANCE,
                new CompletionSportBottomSheetUiState(null)
        );
        this.uiState = uiState;
    }
}
