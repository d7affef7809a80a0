package app.location2;

import analytics.AppUtils;
import app.compose.utils.ComposeHelpers;
import app.ui.util.AppHelpers;
import app.profile.settings.n0_2;
import n40.r_2;
import o30.u_2;
import p80.r1_2;
import p80.s1_2;
import r80.e_2;

/**
 * Republishes each route progress through progressFlow. Attaching goes through the session's b(),
 * and detaching removes from its j list.
 */
public final class RouteProgressTracker implements c40.d_2 {
	public final e_2 scope = AppHelpers.createCoroutineScope(ComposeHelpers.createDefaultState().c(n0_2.a));
	public final r1_2 progressFlow = s1_2.b(0, 0, null, 7);
	public final r1_2 progressFlowAlias = progressFlow;
	/**
	 * Kind 0 selects the RouteProgressTracker branch of the shared observer.
	 */
	public final RouteProgressObserver progressObserver = new RouteProgressObserver(this, 0);

	@Override
	public final void b(u_2 processor) {
		RouteProgressObserver routeProgressObserver = this.progressObserver;
		AppUtils.requireNonNullParameter(routeProgressObserver, "routeProgressObserver");
		r_2 navigationSession = processor.h;
		navigationSession.b(routeProgressObserver);
	}

	@Override
	public final void a(u_2 processor) {
		// Cancels pending emits first, so none runs after detaching.
		app.util.AppUtils.cancelChildren(this.scope.a);
		RouteProgressObserver routeProgressObserver = this.progressObserver;
		AppUtils.requireNonNullParameter(routeProgressObserver, "routeProgressObserver");
		r_2 navigationSession = processor.h;
		navigationSession.getClass();
		navigationSession.j.remove(routeProgressObserver);
	}
}
