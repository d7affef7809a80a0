package app.location2;

import analytics.AppUtils;
import app.compose.utils.ComposeHelpers;
import app.flow2.PartitionedFlow;
import app.flow3.WindowedFlow;
import app.ui.util.AppHelpers;
import debounce.DebounceOperator;
import app.map.search.LatLng;
import java.util.concurrent.atomic.AtomicReference;
import app.profile.settings.n0_2;
import n40.r_2;
import o30.u_2;
import p80.f2_2;
import p80.i1_2;
import p80.r1_2;
import p80.s1_2;
import r80.e_2;

/**
 * b() attaches the location listener and a() cancels pending emits and then detaches it.
 */
public final class RideTracker implements c40.d_2 {
	public final e_2 scope = AppHelpers.createCoroutineScope(ComposeHelpers.createDefaultState().c(n0_2.a));
	public final r1_2 routeEvents = s1_2.b(0, 0, null, 7);
	public final r1_2 routeChannel = s1_2.b(0, 0, null, 7);
	public final f2_2 routeState = s1_2.c(null);
	/**
	 * Same objects as routeEvents and routeState, so emits through either name are seen by both.
	 */
	public final r1_2 routeEventsAlias = routeEvents;
	public final f2_2 routeStateAlias = routeState;
	public final PartitionedFlow locationStateFlow;
	public LatLng lastLocation;
	public final RideLocationListener locationObserver;

	public RideTracker() {
		PartitionedFlow publishedFlow = AppUtils.asPublishFlow(routeChannel);
		WindowedFlow windowed = new WindowedFlow(routeEventsAlias, 9);
		LocationPairFactory locationPairFactory = LocationPairFactory.DEFAULT;
		AtomicReference atomicReference = new AtomicReference<>(Long.valueOf(Long.MIN_VALUE));
		DebounceOperator debounceOp = new DebounceOperator(atomicReference, locationPairFactory, 1000, null);
	    i1_2 combinedFlow = new i1_2(publishedFlow, windowed, debounceOp);
	    this.locationStateFlow = AppUtils.asPublishFlow(combinedFlow);
	    // Starts at (0, 0), so the comparison in the listener never sees a null before the first
	    // fix.
	    this.lastLocation = new LatLng(0, 0);
		this.locationObserver = new RideLocationListener(this);
	}

	@Override
	public final void b(u_2 processor) {
		processor.g(this.locationObserver);
	}

	@Override
	public final void a(u_2 processor) {
		// Cancels emits still running before the listener is removed from the session.
		app.util.AppUtils.cancelChildren(this.scope.a);
		RideLocationListener rideLocationListener = this.locationObserver;
		AppUtils.requireNonNullParameter(rideLocationListener, "locationObserver");
		r_2 navigationSession = processor.h;
		// Throws NullPointerException if the processor has no session.
		navigationSession.getClass();
		navigationSession.i.remove(rideLocationListener);
	}
}
