/*
 * Creates composable lambdas once, at class initialisation, through
 * ComposableLambdas.composableLambda, each with false and its own integer. Four are kept in static
 * fields: toolbarTitleLambda from StatsPreviewLambda.PLACEHOLDER_4, toolbarIconLambda from
 * GREETING_TEXT, toolbarMenuLambda from PROGRESS_INDICATOR and toolbarActionLambda from
 * SportDefinitionLambda.BUTTON.
 */
package app.stats;

import app.explore.ComposableLambdas;

public abstract class ToolbarComposables {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarActionLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarIconLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarMenuLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarTitleLambda;

   static {
      androidx.compose.runtime.internal.ComposableLambdaImpl title = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_4, false, 1033524059);
      toolbarTitleLambda = title;
      androidx.compose.runtime.internal.ComposableLambdaImpl icon = ComposableLambdas.composableLambda(StatsPreviewLambda.GREETING_TEXT, false, -217463181);
      toolbarIconLambda = icon;
      androidx.compose.runtime.internal.ComposableLambdaImpl menu = ComposableLambdas.composableLambda(StatsPreviewLambda.PROGRESS_INDICATOR, false, -1831775754);
      toolbarMenuLambda = menu;
      // This is the only entry here built from SportDefinitionLambda. The others read
      // StatsPreviewLambda constants directly rather than through Companion getters.
      androidx.compose.runtime.internal.ComposableLambdaImpl action = ComposableLambdas.composableLambda(SportDefinitionLambda.BUTTON, false, 52928858);
      toolbarActionLambda = action;
      ComposableLambdas.composableLambda(StatsPreviewLambda.COLUMN_CONTENT, false, 673979438);
   }
}
