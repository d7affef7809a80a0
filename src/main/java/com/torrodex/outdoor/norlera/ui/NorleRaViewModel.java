/*
 * Holds the route rating screen's state, built from navigation arguments read from
 * SavedStateHandle. The rating argument seeds ratingState. routeId and startTime are required, and
 * construction fails with IllegalStateException if either is missing. _uiState mirrors ratingState
 * as a StateFlow in the view model's scope, and events go out through a shared flow with no replay
 * or buffer.
 */
package com.torrodex.outdoor.norlera.ui;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlow;


import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import app.dispatch2.DispatchDelegate;
import org.jetbrains.annotations.NotNull;
import app.nav.callback.NavigationListener;
import app.norlera.RouteRatingUiState;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import app.tagging.TaggingPlanDispatcher;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NorleRaViewModel extends ViewModel {

    public final DispatchDelegate dispatchDelegate;

    public final NavigationListener analytics;

    public final MutableSharedFlow _eventFlow;

    public final SharedFlow eventFlow;

    /**
     * Source of _uiState; a new value set here reaches _uiState's collectors through stateIn.
     */
    public final MutableStateFlow ratingState;

    public final String routeId;

    public final long startTime;

    public final StateFlow _uiState;

    public NorleRaViewModel(@NotNull final SavedStateHandle savedStateHandle, @NotNull final DispatchDelegate dispatchDelegate, @NotNull final TaggingPlanDispatcher analytics) {
        super();
        this.dispatchDelegate = dispatchDelegate;
        this.analytics = analytics;
        final String value = (String) savedStateHandle.get("rating");
        // A missing rating gives 0 and a value such as "4" gives 4; a non-numeric string makes
        // Integer.parseInt throw NumberFormatException.
        final int int1 = (value != null) ? Integer.parseInt(value) : 0;
        final String str = (String) savedStateHandle.get("routeId");
        // routeId is checked before startTime, so when both are missing the route id message is
        // the one thrown.
        if (str != null) {
            this.routeId = str;
            final String str2 = (String) savedStateHandle.get("startTime");
            if (str2 != null) {
                // A startTime that is not a valid long makes Long.parseLong throw
                // NumberFormatException.
                this.startTime = Long.parseLong(str2);
                this._eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                this.eventFlow = FlowKt.asSharedFlow(this._eventFlow);
                this.ratingState = StateFlowKt.MutableStateFlow(new RouteRatingUiState(int1, null));
                // Starts with the same RouteRatingUiState as ratingState, so a rating of 4 shows
                // as 4 in both before any update.
                this._uiState = FlowKt.stateIn(this.ratingState, ViewModelKt.getViewModelScope(this), WhileSubscribedOrRetainedStrategy.INSTANCE, new RouteRatingUiState(int1, null));
                return;
            }
            throw new IllegalStateException("the start time can't be null".toString());
        }
        throw new IllegalStateException("the route id can't be null".toString());
    }
}
