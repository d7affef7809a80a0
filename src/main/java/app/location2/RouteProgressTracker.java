/*
 * Republishes navigation route progress while attached to a MapboxNavigation session. onAttached
 * registers a kind-0 RouteProgressObserver, which launches one ItemEmitter coroutine per update in
 * scope. onDetached cancels those coroutines and unregisters the observer. progressFlow and
 * progressFlowAlias are the same object.
 */
package app.location2;

import com.mapbox.navigation.core.MapboxNavigation;
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class RouteProgressTracker implements MapboxNavigationObserver {
	/**
	 * SupervisorJob isolates failures of individual emitter coroutines. cancelChildren in
	 * onDetached stops those coroutines without cancelling the scope, so a later attach can launch
	 * new ones.
	 */
	public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
	/**
	 * With no replay and no buffer, an emit suspends until all subscribers take the value, and the
	 * value is dropped when none are collecting.
	 */
	public final MutableSharedFlow progressFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
	public final MutableSharedFlow progressFlowAlias = progressFlow;
	public final RouteProgressObserver progressObserver = new RouteProgressObserver(this, 0);

	@Override
	public final void onAttached(MapboxNavigation processor) {
		RouteProgressObserver routeProgressObserver = this.progressObserver;
		Intrinsics.checkNotNullParameter(routeProgressObserver, "routeProgressObserver");
		MapboxNavigation navigationSession = processor;
		navigationSession.registerRouteProgressObserver(routeProgressObserver);
	}

	@Override
	public final void onDetached(MapboxNavigation processor) {
		JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
		RouteProgressObserver routeProgressObserver = this.progressObserver;
		Intrinsics.checkNotNullParameter(routeProgressObserver, "routeProgressObserver");
		MapboxNavigation navigationSession = processor;
		navigationSession.getClass();
		navigationSession.unregisterRouteProgressObserver(routeProgressObserver);
	}
}
