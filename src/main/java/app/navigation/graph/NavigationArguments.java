/*
 * Provides a one-element list holding the "from" navigation argument, configured by
 * NavArgumentSetup.FIRST.
 */
package app.navigation.graph;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class NavigationArguments {

	public static final List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument(
			"from", NavArgumentSetup.FIRST));

}
