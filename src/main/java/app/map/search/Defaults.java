/*
 * Holds a one-element list of navigation arguments: a single argument named "from", set up by
 * NavBuilderLambda.NAV_ARGUMENT.
 */
package app.map.search;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgumentKt;
import java.util.List;

public abstract class Defaults {

    public static final List defaultRouteTypes = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("from", NavBuilderLambda.NAV_ARGUMENT));

}
