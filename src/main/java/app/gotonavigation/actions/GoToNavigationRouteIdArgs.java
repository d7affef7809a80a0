package app.gotonavigation.actions;

import java.util.List;

import app.create.support.AppUtils;
import app.ui.ComposableUtilsKt;

public abstract class GoToNavigationRouteIdArgs {
    /**
     * Built once at class load: a one-element list holding the "routeId" argument with the default
     * config.
     */
    public static final List args = AppUtils.singletonListOf(
            ComposableUtilsKt.buildNavArgument(
                    "routeId",
                    NavArgumentConfigLambda.defaultArgConfig));
}
