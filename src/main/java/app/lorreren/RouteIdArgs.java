/*
 * Argument list with a single routeId argument, typed by NavConfigBuilder.ROUTE_REFERENCE_ARG.
 */
package app.lorreren;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

public abstract class RouteIdArgs {
    public static final List routeIdArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("routeId", NavConfigBuilder.ROUTE_REFERENCE_ARG));
}
