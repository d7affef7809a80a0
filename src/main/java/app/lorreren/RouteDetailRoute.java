/*
 * Navigation setup for the route detail screen: its argument list, the deep links that open it,
 * and a builder that fills in the route id and origin.
 */
package app.lorreren;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLinkDslBuilderKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

import app.navigation9.HistorySource;

public abstract class RouteDetailRoute {
    public static final List routeArguments = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("routeId", NavConfigBuilder.ROUTE_ARG_PLAIN), NamedNavArgumentKt.navArgument("from", NavConfigBuilder.ROUTE_ARG_FLAG)});
    /**
     * Holds the two deep links that open this screen.
     */
    public static final List routeOptionalArguments = CollectionsKt.listOf(new NavDeepLink[]{NavDeepLinkDslBuilderKt.navDeepLink(NavConfigBuilder.OPEN_ROUTE_LINK), NavDeepLinkDslBuilderKt.navDeepLink(NavConfigBuilder.OPEN_HIKE_LINK)});

    public static String buildRoute(String routeId, HistorySource historySource) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        // routeId is substituted first and inserted verbatim, e.g. id 42 with a source named ABC
        // gives /route/42?from=ABC; an id that itself contains {from} would be rewritten by the
        // second replace.
        return StringsKt.replace(StringsKt.replace("/route/{routeId}?from={from}", "{routeId}", routeId, false), "{from}", historySource.name(), false);
    }
}
