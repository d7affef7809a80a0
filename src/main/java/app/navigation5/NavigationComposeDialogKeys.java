/*
 * Holds composable lambdas for the navigation dialogs. Each is wrapped by
 * ComposableLambdas.composableLambda together with false and a fixed integer. The static block
 * runs once when the class is first initialised. It stores the off-route, restart-confirm and
 * restart-dismiss button contents in the three final fields.
 */
package app.navigation5;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

    public abstract class NavigationComposeDialogKeys {
        public static final ComposableHolder dialogLambdaKeyA;
        public static final ComposableHolder dialogLambdaKeyB;
        public static final ComposableHolder dialogLambdaKeyC;

        static {
            // The holders are created in the order written and are never reassigned. Every reader
            // receives the same instance for as long as the class stays loaded.
            dialogLambdaKeyA = ComposableLambdas.composableLambda(
                    NavigationDialogContent.offRouteButton,
                    false,
                    345393349);
            dialogLambdaKeyB = ComposableLambdas.composableLambda(
                    NavigationDialogContent.restartConfirmButton,
                    false,
                    572555672);
            dialogLambdaKeyC = ComposableLambdas.composableLambda(
                    NavigationDialogContent.restartDismissButton,
                    false,
                    1142827478);
            ComposableLambdas.composableLambda(
                    NavigationScreenContent.progressContent,
                    false,
                    -194491930);
            ComposableLambdas.composableLambda(
                    NavigationScreenContent.mapContent,
                    false,
                    2115218208);
        }
    }
