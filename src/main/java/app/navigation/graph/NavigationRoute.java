/*
 * Declares the routeId and restartSessionId navigation arguments and builds the matching route
 * string for a destination.
 */
package app.navigation.graph;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import java.util.List;
import androidx.navigation.NamedNavArgument;

public abstract class NavigationRoute {

	public static final List arguments = CollectionsKt.listOf(new NamedNavArgument[]{
			NamedNavArgumentKt.navArgument("routeId", NavArgumentSetup.SECOND),
			NamedNavArgumentKt.navArgument("restartSessionId", NavArgumentSetup.THIRD)
	});

	/**
	 * Fills both placeholders by plain text replacement: buildRoute("abc", 42L) gives
	 * "/navigation/abc?restartSessionId=42", while a null restartSessionId leaves the value empty,
	 * as in "/navigation/abc?restartSessionId=".
	 */
	public static String buildRoute(String routeId, Long restartSessionId) {
		String pathWithRouteId = StringsKt.replace("/navigation/{routeId}?restartSessionId={restartSessionId}", "{routeId}", routeId, false);
		String restartText = restartSessionId != null ? restartSessionId.toString() : null;
		return StringsKt.replace(pathWithRouteId, "{restartSessionId}", restartText == null ? "" : restartText, false);
	}

}
