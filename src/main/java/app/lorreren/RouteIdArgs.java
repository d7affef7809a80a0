package app.lorreren;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

public abstract class RouteIdArgs {
    /**
     * Declares the single navigation argument named routeId.
     */
    public static final List routeIdArgs = sr.a_2.L0(NamedNavArgumentKt.navArgument("routeId", NavConfigBuilder.ROUTE_REFERENCE_ARG));
}
