package app.navigation.links;

import app.create.support.AppUtils;
import app.profile.settings.ExploreMapKt;
import java.util.List;

public abstract class ElevationArguments {

	/**
	 * A single deep link built from NavConfigLambda.DEEP_LINK_CONFIG, with no named arguments.
	 */
	public static final List arguments = AppUtils.singletonListOf(ExploreMapKt.buildNavDeepLink(NavConfigLambda.DEEP_LINK_CONFIG));

}
