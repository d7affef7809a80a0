/*
 * Holds one shared lambda, built with ComposableLambdas.composable from
 * HapticSnackbarContent.SPACER. HapticSnackbarHost passes it to SnackbarHost as the snackbar
 * content.
 */
package app.stats;

import app.explore.ComposableLambdas;

public abstract class TopBarComposables {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl topBarLambda;

   static {
      androidx.compose.runtime.internal.ComposableLambdaImpl topBar = ComposableLambdas.composable(HapticSnackbarContent.SPACER, false, -2083596693);
      topBarLambda = topBar;
   }
}
