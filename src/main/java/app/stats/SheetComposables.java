package app.stats;

import app.explore.ComposableLambdas;

/**
 * Holds sheet lambdas that are built once at class initialization and shared by every caller, in
 * the order written.
 */
public abstract class SheetComposables {
   public static final z0.c_2 sheetActionLambda;
   public static final z0.c_2 sheetBodyLambda;
   public static final z0.c_2 sheetButtonLambda;
   public static final z0.c_2 sheetDividerLambda;
   public static final z0.c_2 sheetFooterLambda;
   public static final z0.c_2 sheetHeaderLambda;
   public static final z0.c_2 sheetIconLambda;
   public static final z0.c_2 sheetSubtitleLambda;
   public static final z0.c_2 sheetTitleLambda;

   static {
      z0.c_2 header = ComposableLambdas.composableLambda(StatsPreviewLambda.PLACEHOLDER_3, false, 1866726913);
      sheetHeaderLambda = header;
      // Body, button, subtitle and action come from the TEXT_ONE variants A to D. Footer and
      // divider come from the DISTANCE_LABEL variants.
      z0.c_2 body = ComposableLambdas.composableLambda(StatsPreviewLambda.TEXT_ONE_A, false, 1329097577);
      sheetBodyLambda = body;
      z0.c_2 footer = ComposableLambdas.composableLambda(StatsPreviewLambda.DISTANCE_LABEL, false, 1606725543);
      sheetFooterLambda = footer;
      z0.c_2 button = ComposableLambdas.composableLambda(StatsPreviewLambda.TEXT_ONE_B, false, 1572634440);
      sheetButtonLambda = button;
      z0.c_2 icon = ComposableLambdas.composableLambda(StatsPreviewLambda.RATING_LABEL, false, 1850262406);
      sheetIconLambda = icon;
      ComposableLambdas.composableLambda(StatsPreviewLambda.PAIR_LIST_B, false, -939186948);
      sheetSubtitleLambda = ComposableLambdas.composableLambda(StatsPreviewLambda.TEXT_ONE_C, false, 1082784490);
      sheetDividerLambda = ComposableLambdas.composableLambda(StatsPreviewLambda.DISTANCE_LABEL_ALIGNED, false, 1360412456);
      sheetActionLambda = ComposableLambdas.composableLambda(StatsPreviewLambda.TEXT_ONE_D, false, 1326321353);
      z0.c_2 title = ComposableLambdas.composableLambda(StatsPreviewLambda.RATING_BUTTON, false, 1603949319);
      sheetTitleLambda = title;
      ComposableLambdas.composableLambda(StatsPreviewLambda.PAIR_LIST_A, false, -1185500035);
   }
}
