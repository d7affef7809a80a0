package app.lorreren;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

import app.navigation9.HistorySource;

public abstract class RouteDetailRoute {
    /**
     * routeId and from are the path arguments. The two link entries below are declared separately
     * as optional.
     */
    public static final List routeArguments = sr.a_2.M0(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("routeId", NavConfigBuilder.ROUTE_ARG_PLAIN), NamedNavArgumentKt.navArgument("from", NavConfigBuilder.ROUTE_ARG_FLAG)});
    public static final List routeOptionalArguments = sr.a_2.M0(new s4.x_2[]{m80.e0_2.Y(NavConfigBuilder.OPEN_ROUTE_LINK), m80.e0_2.Y(NavConfigBuilder.OPEN_HIKE_LINK)});

    /**
     * historySource must be non-null because its name() supplies the from value.
     */
    public static String buildRoute(String routeId, HistorySource historySource) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        return e80.l_2.o1(e80.l_2.o1("/route/{routeId}?from={from}", "{routeId}", routeId), "{from}", historySource.name());
    }
}
