package app.profile.notification;

import app.create.support.AppUtils;
import app.ui.ComposableUtilsKt;
import java.util.List;

public abstract class NotificationSources {
    /**
     * One-element list holding the "source" navigation argument, built once when the class loads.
     */
    public static final List sources = AppUtils.singletonListOf(ComposableUtilsKt.buildNavArgument("source", NavArgumentsSetup.sourceBuilder));
}
