/*
 * Creates composable lambdas once, at class initialisation, each through
 * ComposableLambdas.composableLambda with false and a distinct integer. Nine of the results are
 * kept in static final fields that all callers share. The lambda bodies come from
 * StatsPreviewLambda.Companion getters, which are read in the order written here, so the first
 * access to any field runs all of them.
 */
package app.stats;

import app.explore.ComposableLambdas;

public abstract class SheetComposables {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetActionLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetBodyLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetButtonLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetDividerLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetFooterLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetHeaderLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetIconLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetSubtitleLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sheetTitleLambda;

   static {
      // header comes from PLACEHOLDER_3, body from TEXT_ONE_A, footer from DISTANCE_LABEL, button
      // from TEXT_ONE_B and icon from RATING_LABEL.
      androidx.compose.runtime.internal.ComposableLambdaImpl header = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getPLACEHOLDER_3(), false, 1866726913);
      sheetHeaderLambda = header;
      androidx.compose.runtime.internal.ComposableLambdaImpl body = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getTEXT_ONE_A(), false, 1329097577);
      sheetBodyLambda = body;
      androidx.compose.runtime.internal.ComposableLambdaImpl footer = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getDISTANCE_LABEL(), false, 1606725543);
      sheetFooterLambda = footer;
      androidx.compose.runtime.internal.ComposableLambdaImpl button = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getTEXT_ONE_B(), false, 1572634440);
      sheetButtonLambda = button;
      androidx.compose.runtime.internal.ComposableLambdaImpl icon = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getRATING_LABEL(), false, 1850262406);
      sheetIconLambda = icon;
      ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getPAIR_LIST_B(), false, -939186948);
      // subtitle takes TEXT_ONE_C, divider takes DISTANCE_LABEL_ALIGNED and action takes
      // TEXT_ONE_D, and each is assigned directly without a local.
      sheetSubtitleLambda = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getTEXT_ONE_C(), false, 1082784490);
      sheetDividerLambda = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getDISTANCE_LABEL_ALIGNED(), false, 1360412456);
      sheetActionLambda = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getTEXT_ONE_D(), false, 1326321353);
      // title comes from RATING_BUTTON. If any getter here throws, class initialisation fails and
      // none of the fields can be used.
      androidx.compose.runtime.internal.ComposableLambdaImpl title = ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getRATING_BUTTON(), false, 1603949319);
      sheetTitleLambda = title;
      ComposableLambdas.composableLambda(StatsPreviewLambda.Companion.getPAIR_LIST_A(), false, -1185500035);
   }
}
