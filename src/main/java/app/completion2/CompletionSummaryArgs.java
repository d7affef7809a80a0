package app.completion2;

import app.create.support.CollectionUtils;
import app.ui.ComposableUtilsKt;

import java.util.List;

/**
 * Navigation arguments for the summary route: a single "completionId" argument.
 */
public abstract class CompletionSummaryArgs {
    public static final List arguments = CollectionUtils.listOf(ComposableUtilsKt.buildNavArgument("completionId", NavArgumentConfigurator.getCompletionSummary));
}
