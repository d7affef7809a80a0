/*
 * Wraps three NorleRaComposable lambdas as composable lambdas when the class loads, passing each
 * one its own integer and false. Only the navbar button text wrapper is kept, in cachedComposable.
 */
package app.norlera;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.explore.ComposableLambdas;

public abstract class NorleRaComposables {
   public static final ComposableLambdaImpl cachedComposable;

   static {
      cachedComposable = ComposableLambdas.composable(NorleRaComposable.INSTANCE.getNavbarButtonText(), false, -709981991);
      ComposableLambdas.composable(NorleRaComposable.INSTANCE.getRatingActionsContent(), false, -1168109223);
      ComposableLambdas.composable(NorleRaComposable.INSTANCE.getTestRatingContent(), false, -1373877592);
   }
}
