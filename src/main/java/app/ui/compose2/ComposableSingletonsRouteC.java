/*
 * Builds two shared ComposableLambda instances when the class initializes, from
 * ContributionContent's moderation primary and secondary button lambdas. Each passes false and its
 * own fixed integer to ComposableLambdas.composableLambda, so every read gets the same objects.
 */
package app.ui.compose2;

import app.explore.ComposableLambdas;

public abstract class ComposableSingletonsRouteC {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda6 = ComposableLambdas.composableLambda(ContributionContent.moderationPrimaryButton, false, -292036139);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda7 = ComposableLambdas.composableLambda(ContributionContent.moderationSecondaryButton, false, 1561473367);

    static {
        ComposableLambdas.composableLambda(RideListPreview.ridePreviewEmpty, false, -1059396620);
    }
}
