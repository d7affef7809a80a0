/*
 * Builds composable lambdas from ContributionPreviews entries once, at class initialization. Four
 * are kept in public fields and three are created but not stored. All calls pass false as the
 * second argument and a different integer as the third.
 */
package app.compose.visibility;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

/**
 * Holds composable lambda instances.
 */
public abstract class ComposeConstants {

    public static final ComposableHolder firstConstant = ComposableLambdas.composableLambda(ContributionPreviews.emptyPreview, false, -113324222);
    public static final ComposableHolder secondConstant = ComposableLambdas.composableLambda(ContributionPreviews.titleEditPreview, false, -1310976114);
    /**
     * Blank finals that the static block must assign exactly once; Java rejects the class if
     * either is left unset.
     */
    public static final ComposableHolder fourthConstant;
    public static final ComposableHolder sixthConstant;

    static {
        // Java runs these calls in textual order after firstConstant and secondConstant are set.
        // Only the long-title and error results are kept.
        ComposableLambdas.composableLambda(ContributionPreviews.progressPreview, false, 1412712778);
        fourthConstant = ComposableLambdas.composableLambda(ContributionPreviews.longTitlePreview, false, -189606252);
        ComposableLambdas.composableLambda(ContributionPreviews.largeProgressPreview, false, 1640335696);
        sixthConstant = ComposableLambdas.composableLambda(ContributionPreviews.errorPreview, false, 1844942175);
        ComposableLambdas.composableLambda(ContributionPreviews.iconPreview, false, -1556399581);
    }

}
