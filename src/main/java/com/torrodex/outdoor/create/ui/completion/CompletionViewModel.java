/*
 * Drives the completion screen for one completion id taken from the saved navigation arguments. A
 * loader flow, seeded once with CreationEventCancelled and run through CompletionLoader, yields
 * the completion. Two CompletionValidationLambda steps combine it with the Compose-held survey
 * fields into uiState, which is shared in the view model scope and starts from the photo limit in
 * PhotoLimitConfig. completionEvents is a one-shot stream that producers feed through
 * completionState.
 */
package com.torrodex.outdoor.create.ui.completion;

import analytics.AppUtils;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.anr2.LruCache2;

import app.completion.sync.CompletionSubmitter;
import app.completion.sync.CreationEventCancelled;

import app.completion2.CompletionFields;
import app.completion2.CompletionUiState;
import app.completion2.CompletionValidationLambda;

import app.config2.PhotoLimitConfig;

import app.content.CompletionLoader;
import app.content.DispatchOptions;

import app.diagnostics4.TaggedDispatcher;

import app.dispatch4.MultiRoleHandler;

import kotlinx.coroutines.flow.Flow;
import app.flow3.BufferedFlow;

import app.logging.ViewUtils;

import app.nav3.WhileSubscribedOrRetainedStrategy;

import com.instabug.survey.e_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.MutableState;

public final class CompletionViewModel extends ViewModel {

    public final TaggedDispatcher taggedDispatcher;
    public final app.dispatch3.TaggedDispatcher surveyRepository;
    public final LruCache2 surveyManager;
    public final e_2 surveyProvider;
    public final CompletionSubmitter sportRepository;
    public final PhotoLimitConfig analyticsTracker;
    public final MutableState surveyState;
    public final StateFlow uiState;
    public final SharedFlow completionEvents;
    public final MutableSharedFlow completionState;
    public final long completionId;


    public CompletionViewModel(
            final MultiRoleHandler userRepository,
            final TaggedDispatcher taggedDispatcher,
            final app.dispatch3.TaggedDispatcher surveyRepository,
            final LruCache2 surveyManager,
            final e_2 surveyProvider,
            final CompletionSubmitter sportRepository,
            final PhotoLimitConfig analyticsTracker,
            SavedStateHandle savedStateHandle) {
        this.taggedDispatcher = taggedDispatcher;
        this.surveyRepository = surveyRepository;
        this.surveyManager = surveyManager;
        this.surveyProvider = surveyProvider;
        this.sportRepository = sportRepository;
        this.analyticsTracker = analyticsTracker;

        // A missing id throws IllegalStateException, and a non-numeric one throws
        // NumberFormatException from parseLong; "42" gives 42L.
        final String completionIdText = (String) savedStateHandle.get("completionId");
        if (completionIdText == null) {
            throw new IllegalStateException("Completion id cannot be null");
        }
        this.completionId = Long.parseLong(completionIdText);

        // Zero replay and zero buffer with SUSPEND: emitters wait for all current collectors, and
        // an event sent while nobody collects is lost.
        final MutableSharedFlow mutableCompletionText =
                SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.completionState = mutableCompletionText;
        this.completionEvents = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.completionState);
        // Compose snapshot state starting with empty fields. Under structural equality, writing an
        // equal CompletionFields does not notify readers.
        final MutableState surveyState = ViewUtils.createMutableState(
                new CompletionFields(null, null), SnapshotStateKt.structuralEqualityPolicy());
        this.surveyState = surveyState;

        // transformLatest restarts CompletionLoader for each upstream value, but flowOf emits just
        // once, so the load runs one time per collection. The result passes through
        // DispatchOptions.catching and BufferedFlow, and filterNotNull then drops null values.
        final Flow cancelledFlow = FlowKt.filterNotNull(new BufferedFlow(
                DispatchOptions.catching(
                        FlowKt.transformLatest(
                                FlowKt.flowOf(CreationEventCancelled.instance),
                                new CompletionLoader(
                                        completionId,
                                        userRepository,
                                        null)
                        ),
                        new DispatchOptions(4, null)
                ),
                20));
        // Reads the snapshot state on each call, so ViewUtils.toFlow can turn later survey edits
        // into emissions.
        final Function0 surveyDelegate =
                () -> CompletionViewModel.this.surveyState.getValue();
        // cancelledFlow is collected by both combines. The inner combine pairs the survey fields
        // with it through lambda variant 0, and the outer combine pairs it with that result
        // through variant 1. Until the first combined value arrives, subscribers see an initial
        // CompletionUiState built from the configured maximum photo count.
        final StateFlow uiState = FlowKt.stateIn(
                kotlinx.coroutines.flow.FlowKt.combine(
                        cancelledFlow,
                        kotlinx.coroutines.flow.FlowKt.combine(
                                ViewUtils.toFlow(surveyDelegate),
                                cancelledFlow,
                                new CompletionValidationLambda(
                                        CompletionViewModel.this,
                                        null,
                                        0)),
                        new CompletionValidationLambda(
                                CompletionViewModel.this,
                                null,
                                1)),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                WhileSubscribedOrRetainedStrategy.INSTANCE,
                new CompletionUiState(
                        analyticsTracker.getSolriZoMaxPhotoNumber())
        );
        this.uiState = uiState;
    }

}
