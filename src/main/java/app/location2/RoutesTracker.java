package app.location2;

import kotlin.jvm.internal.Intrinsics;
import j70.t_2;
import o30.u_2;
import p80.f2_2;
import p80.s1_2;

/**
 * Holds the latest routes and starts at t_2.a until the first event arrives.
 */
public final class RoutesTracker implements c40.d_2 {
	public final f2_2 routesState = s1_2.c(t_2.a);
	public final f2_2 routesStateAlias = routesState;
	/**
	 * Kind 0 selects the RoutesTracker branch.
	 */
	public final RoutesObserver routesObserver = new RoutesObserver(0, this);

	@Override
	public final void b(u_2 processor) {
		processor.h(this.routesObserver);
	}

	@Override
	public final void a(u_2 processor) {
		RoutesObserver routesObserver = this.routesObserver;
		Intrinsics.checkNotNullParameter(routesObserver, "routesObserver");
		s30.d_2 routesRegistry = processor.e;
		// Throws NullPointerException if the registry is absent.
		routesRegistry.getClass();
		routesRegistry.b.remove(routesObserver);
	}
}
