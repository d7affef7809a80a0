/*
 * Declares the navigation argument list for a destination that takes only "routeId".
 * NavArgumentConfigLambda.defaultArgConfig sets up that argument.
 */
package app.gotonavigation.actions;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;


public abstract class GoToNavigationRouteIdArgs {
    public static final List args = CollectionsKt.listOf(
            NamedNavArgumentKt.navArgument(
                    "routeId",
                    (Function1) NavArgumentConfigLambda.defaultArgConfig));
}
