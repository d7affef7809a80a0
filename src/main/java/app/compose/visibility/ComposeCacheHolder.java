/*
 * Builds composable lambdas from ContributionPreviews entries when the class initializes. Only the
 * first one is kept in a public field.
 */
package app.compose.visibility;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

/**
 * Holds composable lambda instances.
 */
public abstract class ComposeCacheHolder {

    /**
     * Set before the static block below, because Java runs static initializers in textual order.
     */
    public static final ComposableHolder instance1 = ComposableLambdas.composableLambda(ContributionPreviews.emptyTitlePreview, false, -2043480480);

    static {
        // The two results here are not stored; the calls still run once at class initialization.
        ComposableLambdas.composableLambda(ContributionPreviews.cyclingTypePreview, false, -1414107325);
        ComposableLambdas.composableLambda(ContributionPreviews.noTitlePreview, false, 888909150);
    }

}
