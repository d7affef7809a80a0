/*
 * Mirrors the navigation session's current routes into routesState. It starts as an empty list and
 * a kind-0 RoutesObserver, registered in onAttached, replaces it on each routes change. onDetached
 * only unregisters the observer: nothing is launched and routesState is not reset, so the last
 * routes stay readable.
 */
package app.location2;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.navigation.core.MapboxNavigation;
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RoutesTracker implements MapboxNavigationObserver {
	public final MutableStateFlow routesState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
	public final MutableStateFlow routesStateAlias = routesState;
	public final RoutesObserver routesObserver = new RoutesObserver(0, this);

	@Override
	public final void onAttached(MapboxNavigation processor) {
		processor.registerRoutesObserver(this.routesObserver);
	}

	@Override
	public final void onDetached(MapboxNavigation processor) {
		RoutesObserver routesObserver = this.routesObserver;
		Intrinsics.checkNotNullParameter(routesObserver, "routesObserver");
		MapboxNavigation routesRegistry = processor;
		routesRegistry.getClass();
		routesRegistry.unregisterRoutesObserver(routesObserver);
	}
}
