package app.navigation.graph;

import app.create.support.AppUtils;
import app.ui.ComposableUtilsKt;
import java.util.List;
import navigation.NamedNavArgument;
import text.matching.StringExtKt;

public abstract class NavigationRoute {

	public static final List arguments = AppUtils.listOfItems(new NamedNavArgument[]{
			ComposableUtilsKt.buildNavArgument("routeId", NavArgumentBuilder.intArgument),
			ComposableUtilsKt.buildNavArgument("restartSessionId", NavArgumentBuilder.booleanArgument)
	});

	/**
	 * Fills both placeholders of the route pattern with the given values.
	 */
	public static String buildRoute(String routeId, Long restartSessionId) {
		String pathWithRouteId = StringExtKt.replaceText("/navigation/{routeId}?restartSessionId={restartSessionId}",
				"{routeId}", routeId);
		String restartText = restartSessionId != null ? restartSessionId.toString() : null;
		// A null restartSessionId leaves the query value empty: ("7", null) gives
		// "/navigation/7?restartSessionId=", while ("7", 3L) gives "?restartSessionId=3".
		return StringExtKt.replaceText(pathWithRouteId, "{restartSessionId}", restartText == null ? "" : restartText);
	}

}
