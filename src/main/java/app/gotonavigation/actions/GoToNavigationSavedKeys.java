/*
 * Declares the named navigation arguments for the go-to-navigation destination. Each name is
 * paired with a configuration lambda from NavArgumentConfigLambda.
 */
package app.gotonavigation.actions;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.navigation.NamedNavArgument;

public abstract class GoToNavigationSavedKeys {
    /**
     * listOf keeps the array order: routeId, geometry, from, startingLocationCity,
     * startingLocationAddress. Each entry has its own config lambda, so changing how one argument
     * is set up means swapping the lambda next to its name.
     */
    public static final List keys = CollectionsKt.listOf(new NamedNavArgument[]{
            NamedNavArgumentKt.navArgument(
                    "routeId",
                    (Function1) NavArgumentConfigLambda.stringArgConfig),
            NamedNavArgumentKt.navArgument(
                    "geometry",
                    (Function1) NavArgumentConfigLambda.intArgConfig),
            NamedNavArgumentKt.navArgument(
                    "from",
                    (Function1) NavArgumentConfigLambda.longArgConfig),
            NamedNavArgumentKt.navArgument(
                    "startingLocationCity",
                    (Function1) NavArgumentConfigLambda.floatArgConfig),
            NamedNavArgumentKt.navArgument(
                    "startingLocationAddress",
                    (Function1) NavArgumentConfigLambda.boolArgConfig)});
}
