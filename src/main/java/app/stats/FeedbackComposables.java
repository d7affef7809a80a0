package app.stats;

import app.explore.ComposableLambdas;

/**
 * Each lambda is built once in the static initializer and shared. Only contentLambda comes from
 * SportDefinitionLambda; the rest come from StatsPreviewLambda.
 */
public abstract class FeedbackComposables {
   public static final z0.c_2 actionLambda;
   public static final z0.c_2 contentLambda;
   public static final z0.c_2 hostLambda;
   public static final z0.c_2 iconLambda;

   static {
      z0.c_2 host = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_0, false, 1104856256);
      hostLambda = host;
      z0.c_2 action = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_1, false, -1568420400);
      actionLambda = action;
      z0.c_2 content = ComposableLambdas.composableLambda(SportDefinitionLambda.CONTENT_ROW, false, -1904621923);
      contentLambda = content;
      z0.c_2 icon = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_2, false, -369957968);
      iconLambda = icon;
   }
}
