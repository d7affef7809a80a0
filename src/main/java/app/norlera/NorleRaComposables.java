package app.norlera;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.explore.d0_2;

public abstract class NorleRaComposables {
   public static final ComposableLambdaImpl cachedComposable;

   static {
      cachedComposable = d0_2.O(NorleRaComposable.ratingBarInstance, false, -709981991);
      // The results of these two calls are not stored. Only the rating bar is reachable through
      // cachedComposable.
      d0_2.O(NorleRaComposable.ratingContentInstance, false, -1168109223);
      d0_2.O(NorleRaComposable.testInstance, false, -1373877592);
   }
}
