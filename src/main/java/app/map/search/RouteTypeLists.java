/*
 * Holds a one-element list with one navigation deep link built from NavBuilderLambda.DEEP_LINK.
 */
package app.map.search;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NavDeepLinkDslBuilderKt;
import java.util.List;

public abstract class RouteTypeLists {
    public static final List routeTypes = CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(NavBuilderLambda.DEEP_LINK));
}
