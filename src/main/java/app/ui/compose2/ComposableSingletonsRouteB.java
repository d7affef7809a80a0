/*
 * Builds two shared ComposableLambda instances when the class initializes, from
 * ContributionContent's page content and offline helper lambdas. Each passes false and its own
 * fixed integer to ComposableLambdas.composableLambda, so every read gets the same objects.
 */
package app.ui.compose2;

import app.explore.ComposableLambdas;

public abstract class ComposableSingletonsRouteB {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = ComposableLambdas.composableLambda(ContributionContent.contributionPageContent, false, 937637956);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = ComposableLambdas.composableLambda(ContributionContent.offlineHelperContent, false, 1457622921);

    static {
        ComposableLambdas.composableLambda(RideListPreview.ridePreviewList, false, -1098438284);
    }
}
