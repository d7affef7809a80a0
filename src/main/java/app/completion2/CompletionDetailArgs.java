package app.completion2;

import app.create.support.CollectionUtils;
import app.ui.ComposableUtilsKt;

import java.util.List;

/**
 * Navigation arguments for the detail route: a single "completionId" argument.
 */
public abstract class CompletionDetailArgs {
    public static final List arguments = CollectionUtils.listOf(ComposableUtilsKt.buildNavArgument("completionId", NavArgumentConfigurator.getCompletionDetail));
}
