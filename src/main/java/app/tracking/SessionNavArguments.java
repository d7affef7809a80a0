package app.tracking;

import support.AppUtils;
import app.ui.ComposableUtilsKt;

import java.util.List;

public abstract class SessionNavArguments {
    /**
     * The only navigation argument is restartSessionId. Its default comes from
     * NavArgumentDefaults.
     */
    public static final List arguments = AppUtils.singletonListOf(ComposableUtilsKt.buildNavArgument("restartSessionId", NavArgumentDefaults.RESTART_SESSION_ID));
}
