package app.stats;

import app.explore.ComposableLambdas;

/**
 * Toolbar lambdas are built once at class initialization. Only toolbarActionLambda comes from
 * SportDefinitionLambda.BUTTON; the rest come from StatsPreviewLambda.
 */
public abstract class ToolbarComposables {
   public static final z0.c_2 toolbarActionLambda;
   public static final z0.c_2 toolbarIconLambda;
   public static final z0.c_2 toolbarMenuLambda;
   public static final z0.c_2 toolbarTitleLambda;

   static {
      z0.c_2 title = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_4, false, 1033524059);
      toolbarTitleLambda = title;
      z0.c_2 icon = ComposableLambdas.composableLambda(StatsPreviewLambda.GREETING_TEXT, false, -217463181);
      toolbarIconLambda = icon;
      z0.c_2 menu = ComposableLambdas.composableLambda(StatsPreviewLambda.PROGRESS_INDICATOR, false, -1831775754);
      toolbarMenuLambda = menu;
      z0.c_2 action = ComposableLambdas.composableLambda(SportDefinitionLambda.BUTTON, false, 52928858);
      toolbarActionLambda = action;
      ComposableLambdas.composableLambda(StatsPreviewLambda.COLUMN_CONTENT, false, 673979438);
   }
}
