package app.navigation.graph;

import app.create.support.AppUtils;
import app.ui.ComposableUtilsKt;
import java.util.List;

public abstract class NavigationArguments {

	/**
	 * Declares a single string argument named "from"; this list has exactly one entry.
	 */
	public static final List arguments = AppUtils.singletonListOf(ComposableUtilsKt.buildNavArgument(
			"from", NavArgumentBuilder.stringArgument));

}
