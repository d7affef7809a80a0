/*
 * Collects ride location data for a MapboxNavigation session. A RideLocationListener registered in
 * onAttached writes lastLocation and routeState and launches emitter coroutines in scope.
 * onDetached cancels those coroutines and unregisters the listener. The constructor builds
 * locationStateFlow from a read-only view of routeChannel and a WindowedFlow over routeEvents,
 * merged by a DebounceOperator. cancelChildren leaves scope itself alive, so the tracker can be
 * attached again after a detach.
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
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import app.flow3.WindowedFlow;
import debounce.DebounceOperator;
import app.map.search.LatLng;
import java.util.concurrent.atomic.AtomicReference;

public final class RideTracker implements MapboxNavigationObserver {
	/**
	 * SupervisorJob stops one failed emitter coroutine from cancelling its siblings or the scope.
	 * Work runs on the Default dispatcher.
	 */
	public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
	/**
	 * With no replay and no buffer, emit suspends until every current subscriber takes the value.
	 * With no subscribers it returns at once and the value is not kept.
	 */
	public final MutableSharedFlow routeEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
	public final MutableSharedFlow routeChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
	public final MutableStateFlow routeState = StateFlowKt.MutableStateFlow(null);
	public final MutableSharedFlow routeEventsAlias = routeEvents;
	public final MutableStateFlow routeStateAlias = routeState;
	public final Flow locationStateFlow;
	public LatLng lastLocation;
	public final RideLocationListener locationObserver;

	public RideTracker() {
		SharedFlow publishedFlow = FlowKt.asSharedFlow(routeChannel);
		WindowedFlow windowed = new WindowedFlow(routeEventsAlias, 9);
		LocationPairFactory locationPairFactory = LocationPairFactory.INSTANCE;
		AtomicReference atomicReference = new AtomicReference<>(Long.valueOf(Long.MIN_VALUE));
		DebounceOperator debounceOp = new DebounceOperator(atomicReference, locationPairFactory, 1000);
	    // The last argument is the transform. combine calls it with the latest value of both flows
	    // whenever either one emits, but only after each has emitted at least once.
	    Flow combinedFlow = FlowKt.combine(publishedFlow, windowed, debounceOp);
	    this.locationStateFlow = combinedFlow;
	    this.lastLocation = new LatLng(0, 0);
		this.locationObserver = new RideLocationListener(this);
	}

	@Override
	public final void onAttached(MapboxNavigation processor) {
		processor.registerLocationObserver(this.locationObserver);
	}

	@Override
	public final void onDetached(MapboxNavigation processor) {
		JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
		RideLocationListener rideLocationListener = this.locationObserver;
		Intrinsics.checkNotNullParameter(rideLocationListener, "locationObserver");
		MapboxNavigation navigationSession = processor;
		navigationSession.getClass();
		navigationSession.unregisterLocationObserver(rideLocationListener);
	}
}
