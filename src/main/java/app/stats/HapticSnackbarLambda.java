package app.stats;

import androidx.compose.material.SnackbarHostState;

import kotlin.jvm.functions.Function0;

/**
 * The default of {@link HapticSnackbarComposables#localHapticSnackbar} where no screen provides a
 * controller: a controller over its own host state on the main dispatcher, without a vibrator (a
 * null vibrator only skips the vibration).
 */
public final class HapticSnackbarLambda implements Function0<HapticSnackbarController> {
   public static final HapticSnackbarLambda DEFAULT_CONTROLLER = new HapticSnackbarLambda();

   private HapticSnackbarLambda() {
   }

   @Override
   public HapticSnackbarController invoke() {
      return new HapticSnackbarController(new SnackbarHostState(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null);
   }
}
