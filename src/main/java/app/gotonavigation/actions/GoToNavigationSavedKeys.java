package app.gotonavigation.actions;

import java.util.List;

import app.create.support.AppUtils;
import app.ui.ComposableUtilsKt;
import navargs.NamedArgument;

public abstract class GoToNavigationSavedKeys {
    /**
     * Five named arguments in a fixed order, each with its own config. The list is built once when
     * the class loads.
     */
    public static final List keys = AppUtils.listOfItems(new NamedArgument[]{
            ComposableUtilsKt.buildNavArgument(
                    "routeId",
                    NavArgumentConfigLambda.stringArgConfig),
            ComposableUtilsKt.buildNavArgument(
                    "geometry",
                    NavArgumentConfigLambda.intArgConfig),
            ComposableUtilsKt.buildNavArgument(
                    "from",
                    NavArgumentConfigLambda.longArgConfig),
            ComposableUtilsKt.buildNavArgument(
                    "startingLocationCity",
                    NavArgumentConfigLambda.floatArgConfig),
            ComposableUtilsKt.buildNavArgument(
                    "startingLocationAddress",
                    NavArgumentConfigLambda.boolArgConfig)});
}
