/*
 * Holds a one-element list with a deep link built from NavConfigLambda.DEEP_LINK_CONFIG, for use
 * by a navigation destination.
 */
package app.navigation.links;

import androidx.navigation.NavDeepLinkDslBuilderKt;
import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class ElevationArguments {

	public static final List arguments = CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(NavConfigLambda.DEEP_LINK_CONFIG));

}
