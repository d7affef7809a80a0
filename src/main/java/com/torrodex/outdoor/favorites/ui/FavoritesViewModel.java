package com.torrodex.outdoor.favorites.ui;

import analytics.AppUtils;

import androidx.lifecycle.ViewModel;

import app.diagnostics4.TaggedDispatcher;
import app.config2.FeatureFlag;
import app.config2.PhotoLimitConfig;
import app.dispatch2.DispatchDelegate;
import app.flow3.MappedFlow;
import app.logging.SdkUtils;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import app.tagging.TaggingPlanDispatcher;
import favorites.FavoritesEvent;
import util.callback.ActionListener;

import p80.h_2;
import p80.m1_2;
import p80.n1_2;
import p80.r1_2;
import p80.s1_2;

public final class FavoritesViewModel extends ViewModel {

	public final ActionListener actionListener;
	public final TaggedDispatcher dispatcher;
	public final r1_2 eventFlow;
	public final m1_2 sharedFlow;
	public final n1_2 state;

	public FavoritesViewModel(TaggingPlanDispatcher actionListener, DispatchDelegate dispatcherProvider,
        TaggedDispatcher dispatcher, PhotoLimitConfig photoLimitConfig) {
        super();
        this.actionListener = actionListener;
        this.dispatcher = dispatcher;
        this.eventFlow = s1_2.b(0, 0, null, 7);
        this.sharedFlow = new m1_2(this.eventFlow);
        h_2 initialState;

        // A null flag counts as disabled. Only an explicit true builds the state from
        // dispatcherProvider.
        Boolean favoriteEnabled = photoLimitConfig.defaultConfig.getFlag(FeatureFlag.ENABLE_FAVORITES_FEATURE);
        if (favoriteEnabled != null && favoriteEnabled) {
            h_2 baseFlow = dispatcherProvider.createFlow();
            initialState = new MappedFlow(baseFlow, 29);
        } else {
            // With the feature off, the dispatcher provider is never asked for a flow.
            initialState = AppUtils.valueFlow(FavoritesEvent.dismiss);
        }

        // navigateBack is only the value seen before initialState emits. With the feature off,
        // dismiss follows it.
        this.state = AppUtils.launchInScope(
            initialState,
            SdkUtils.getViewModelScope(this),
            WhileSubscribedOrRetainedStrategy.INSTANCE,
            FavoritesEvent.navigateBack);

    }
}
