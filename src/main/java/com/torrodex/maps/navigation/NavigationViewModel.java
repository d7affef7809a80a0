/*
 * Builds three trackers for guidance, route progress and routes, exposes their flows along with a
 * non-null location flow taken from the navigation session, and ties the trackers' lifetime to the
 * view model. The constructor registers each tracker with ObserverRegistry, and onCleared
 * unregisters the same three, so the registry holds them only while this view model lives.
 */
package com.torrodex.maps.navigation;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.flow.FlowKt;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.Flow;

import app.flow3.BufferedFlow;

import app.location2.RideTracker;
import app.location2.RouteProgressTracker;
import app.location2.RoutesTracker;

import app.navigation.session.SessionSource;
import app.navigation.session.NavigationSession;

import observers.ObserverRegistry;


@SuppressLint("MissingPermission")
public final class NavigationViewModel extends ViewModel {

    public final RideTracker guidanceStore;
    public final RouteProgressTracker trackingStore;
    public final RoutesTracker routeStore;
    public final Flow locationFlow;

    public final MutableSharedFlow guidanceFlow;
    public final MutableSharedFlow trackingFlow;
    public final BufferedFlow routeFlow;

    public final SessionSource navigationApi;

    public NavigationViewModel(
            final SessionSource navigationApi
    ) {
        this.navigationApi = navigationApi;

        trackingStore = new RouteProgressTracker();
        routeStore = new RoutesTracker();
        guidanceStore = new RideTracker();

        guidanceFlow = guidanceStore.routeEvents;
        trackingFlow = trackingStore.progressFlow;
        routeFlow = new BufferedFlow(routeStore.routesState, 8);

        // The cast assumes the injected SessionSource is a NavigationSession; any other
        // implementation fails here with ClassCastException. filterNotNull drops null emissions,
        // so collectors receive only actual values.
        locationFlow = FlowKt.filterNotNull(((NavigationSession) navigationApi).flow);

        ObserverRegistry.register(trackingStore);
        ObserverRegistry.register(routeStore);
        ObserverRegistry.register(guidanceStore);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ObserverRegistry.unregister(trackingStore);
        ObserverRegistry.unregister(routeStore);
        ObserverRegistry.unregister(guidanceStore);
    }
}
