package app.location2;

import kotlin.jvm.internal.Intrinsics;
import o30.u_2;
import p80.f2_2;
import s30.e_2;
import s30.f_2;

/**
 * Kind 0 stores each event's value in the owning RoutesTracker. Any other kind clears H and v.b on
 * a u_2 owner.
 */
public final class RoutesObserver implements e_2 {
    public final int kind;
    public final Object owner;

    public RoutesObserver(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void a(final f_2 event) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                RoutesTracker routesTracker = (RoutesTracker) obj;
                Intrinsics.checkNotNullParameter(routesTracker, "this$0");
                f2_2 mutableStateFlow = routesTracker.routesState;
                Object value;
                // Retries until the compare-and-set succeeds against concurrent writers.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.k(value, event.a));
                return;
            default:
                u_2 routeProcessor = (u_2) obj;
                Intrinsics.checkNotNullParameter(routeProcessor, "this$0");
                routeProcessor.H = null;
                routeProcessor.v.b = null;
                return;
        }
    }
}
