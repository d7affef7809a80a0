package app.lorreren;

import java.util.List;

public abstract class RouteIdArgs {
    /**
     * Declares the single navigation argument named routeId.
     */
    public static final List routeIdArgs = sr.a_2.L0(m70.h_2.v("routeId", NavConfigBuilder.ROUTE_REFERENCE_ARG));
}
