package app.scroll;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.stats.HapticSnackbarComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link HapticSnackbarComposables#HapticSnackbarHost} with the caller's raw masks: the
 * role of kind 10 of the merged DispatchingLambda, which stays out of the build.
 */
public final class SnackbarHostLambda implements Function2<Composer, Integer, Unit> {
   private final Object target;
   private final Object argument;
   private final int param;
   private final int flags;

   public SnackbarHostLambda(Object target, Object argument, int param, int flags) {
      this.target = target;
      this.argument = argument;
      this.param = param;
      this.flags = flags;
   }

   @Override
   public Unit invoke(Composer composer, Integer changed) {
      // param is passed with bit 1 set and flags is passed unchanged.
      HapticSnackbarComposables.HapticSnackbarHost((SnackbarHostState) target, (Modifier) argument, composer, RecomposeScopeImplKt.updateChangedFlags(param | 1), flags);
      return Unit.INSTANCE;
   }
}
