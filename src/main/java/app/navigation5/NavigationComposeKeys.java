/*
 * Holds composable lambdas for the navigation screen's sheet, snackbar and scaffold content. Each
 * is wrapped by ComposableLambdas.composableLambda together with false and a fixed integer. The
 * static block runs once on first use of the class and fills five final fields.
 */
package app.navigation5;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

    public abstract class NavigationComposeKeys {
        public static final ComposableHolder sheetLambdaKeyA;
        public static final ComposableHolder sheetLambdaKeyB;
        public static final ComposableHolder sheetLambdaKeyC;
        public static final ComposableHolder sheetLambdaKeyD;
        public static final ComposableHolder sheetLambdaKeyE;

        static {
            // Every holder is built once, in the order written, and the final fields are never
            // reassigned. Each reader therefore shares a single instance per field.
            sheetLambdaKeyA = ComposableLambdas.composableLambda(
                    NavigationDialogContent.empty,
                    false,
                    2119220018);
            sheetLambdaKeyB = ComposableLambdas.composableLambda(
                    NavigationScreenContent.blankContent,
                    false,
                    41388487);
            sheetLambdaKeyC = ComposableLambdas.composableLambda(
                    NavigationDialogContent.snackbar,
                    false,
                    -388925821);
            sheetLambdaKeyD = ComposableLambdas.composableLambda(
                    NavigationScreenContent.expandedSheetContent,
                    false,
                    1878009020);
            ComposableLambdas.composableLambda(
                    NavigationScreenContent.collapsedSheetContent,
                    false,
                    -2102420413);
            // The fifth field is filled here, after the earlier calls, so the order of the calls
            // does not follow the order of the field declarations.
            sheetLambdaKeyE = ComposableLambdas.composableLambda(
                    NavigationScreenContent.scaffoldContent,
                    false,
                    1866509088);
            ComposableLambdas.composableLambda(
                    NavigationScreenContent.expandedPanelContent,
                    false,
                    75540153);
        }
    }
