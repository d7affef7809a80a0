package app.stats;

import app.explore.ComposableLambdas;

/**
 * topBarLambda is the content that HapticSnackbarHost passes to o2_2.i.
 */
public abstract class TopBarComposables {
   public static final z0.c_2 topBarLambda;

   static {
      z0.c_2 topBar = ComposableLambdas.composableLambda(SportDefinitionLambda.SPACER, false, -2083596693);
      topBarLambda = topBar;
   }
}
