/*
 * Exposes the favourites screen state, choosing its source once at construction from a feature
 * flag. When ENABLE_FAVORITES_FEATURE is on, the state follows the dispatcher provider's flow
 * after mapping through MappedFlow. Otherwise it emits FavoritesEvent.dismiss once. Either way the
 * state starts as navigateBack inside viewModelScope.
 */
package com.torrodex.outdoor.favorites.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.diagnostics4.TaggedDispatcher;
import app.config2.FeatureFlag;
import app.config2.PhotoLimitConfig;
import app.dispatch2.DispatchDelegate;
import app.flow3.MappedFlow;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import app.tagging.TaggingPlanDispatcher;
import favorites.FavoritesEvent;
import util.callback.ActionListener;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class FavoritesViewModel extends ViewModel {

	public final ActionListener actionListener;
	public final TaggedDispatcher dispatcher;
	public final MutableSharedFlow eventFlow;
	public final SharedFlow sharedFlow;
	public final StateFlow state;

	public FavoritesViewModel(TaggingPlanDispatcher actionListener, DispatchDelegate dispatcherProvider,
        TaggedDispatcher dispatcher, PhotoLimitConfig photoLimitConfig) {
        super();
        this.actionListener = actionListener;
        this.dispatcher = dispatcher;
        // No replay or buffer, so events sent with no collector are dropped.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.sharedFlow = FlowKt.asSharedFlow(this.eventFlow);
        Flow initialState;

        Boolean favoriteEnabled = photoLimitConfig.defaultConfig.isEnabled(FeatureFlag.ENABLE_FAVORITES_FEATURE);
        // The flag is a nullable Boolean; null is treated as disabled, and the null check avoids
        // unboxing a null.
        if (favoriteEnabled != null && favoriteEnabled) {
            Flow baseFlow = dispatcherProvider.createFlow();
            initialState = new MappedFlow(baseFlow, 29);
        } else {
            // With the flag off, collectors see navigateBack first and then a single dismiss.
            initialState = FlowKt.flowOf(FavoritesEvent.dismiss);
        }

        this.state = FlowKt.stateIn(
            initialState,
            ViewModelKt.getViewModelScope(this),
            WhileSubscribedOrRetainedStrategy.INSTANCE,
            FavoritesEvent.navigateBack);

    }
}
