/*
 * Builds two ComposableLambda fields once, when the class initializes, from ContributionContent's
 * refused primary and secondary button lambdas. Each field passes false and its own fixed integer
 * to ComposableLambdas.composableLambda.
 */
package app.ui.compose2;

import app.explore.ComposableLambdas;

public abstract class ComposableSingletonsRouteA {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = ComposableLambdas.composableLambda(ContributionContent.refusedPrimaryButton, false, 1656551455);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = ComposableLambdas.composableLambda(ContributionContent.refusedSecondaryButton, false, -309435299);
}
