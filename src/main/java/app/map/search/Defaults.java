package app.map.search;

import app.create.support.ListUtils;
import app.ui.ComposableUtilsKt;
import java.util.List;

public abstract class Defaults {

    /**
     * A one-element list, built once when the class is first loaded.
     */
    public static final List defaultRouteTypes = ListUtils.listOf(ComposableUtilsKt.navArgument("from", NavBuilderLambda.NAV_ARGUMENT));

}
