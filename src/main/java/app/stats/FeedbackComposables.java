/*
 * Creates four composable lambdas once, at class initialisation, each through
 * ComposableLambdas.composableLambda with false and its own integer: hostLambda from
 * StatsPreviewLambda.PLACEHOLDER_0, actionLambda from PLACEHOLDER_1, contentLambda from
 * SportDefinitionLambda.CONTENT_ROW and iconLambda from PLACEHOLDER_2. Callers share these static
 * instances.
 */
package app.stats;

import app.explore.ComposableLambdas;

public abstract class FeedbackComposables {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl hostLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda;

   static {
      // The fields are assigned in the order host, action, content and icon.
      androidx.compose.runtime.internal.ComposableLambdaImpl host = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_0, false, 1104856256);
      hostLambda = host;
      androidx.compose.runtime.internal.ComposableLambdaImpl action = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_1, false, -1568420400);
      actionLambda = action;
      androidx.compose.runtime.internal.ComposableLambdaImpl content = ComposableLambdas.composableLambda(SportDefinitionLambda.CONTENT_ROW, false, -1904621923);
      contentLambda = content;
      androidx.compose.runtime.internal.ComposableLambdaImpl icon = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_2, false, -369957968);
      iconLambda = icon;
   }
}
