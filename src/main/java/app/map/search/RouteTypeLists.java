package app.map.search;

import app.create.support.ListUtils;
import app.profile.settings.ExploreMapKt;
import java.util.List;

public abstract class RouteTypeLists {
    /**
     * A one-element list, built once when the class is first loaded.
     */
    public static final List routeTypes = ListUtils.listOf(ExploreMapKt.buildNavDeepLink(NavBuilderLambda.DEEP_LINK));
}
