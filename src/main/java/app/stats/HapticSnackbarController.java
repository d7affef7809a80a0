/*
 * Shows snackbars on a SnackbarHostState and can vibrate first. showSnackbar suspends until the
 * host's call returns. launchSnackbar$default starts a ShowSnackbarCoroutine on globalScope and
 * returns at once. showSnackbar$default fills in a short duration and calls showSnackbar with no
 * action label and no vibration.
 */
package app.stats;

import android.os.Build;
import android.os.Vibrator;

import androidx.compose.material.SnackbarDuration;
import androidx.compose.material.SnackbarHostState;

public final class HapticSnackbarController {
   public final kotlinx.coroutines.CoroutineScope globalScope;
   public final SnackbarHostState snackbarHostState;
   /**
    * May be null, in which case every vibrate call is skipped.
    */
   public final Vibrator vibrator;

   public HapticSnackbarController(SnackbarHostState snackbarHostState, kotlinx.coroutines.CoroutineScope globalScope, Vibrator vibrator) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snackbarHostState, "snackbarHostState");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(globalScope, "globalScope");
      this.snackbarHostState = snackbarHostState;
      this.globalScope = globalScope;
      this.vibrator = vibrator;
   }

   // Launches the snackbar on the global scope; bits 4 and 8 of the mask select the defaults.
   public static void launchSnackbar$default(HapticSnackbarController controller, String message, Long vibrationMillis, int mask) {
      SnackbarDuration duration;
      if ((mask & 4) != 0) {
         duration = SnackbarDuration.Short;
      } else {
         duration = null;
      }

      Long vibration = vibrationMillis;
      if ((mask & 8) != 0) {
         vibration = null;
      }

      controller.getClass();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(duration, "duration");
      ShowSnackbarCoroutine coroutine = new ShowSnackbarCoroutine(controller, message, null, duration, vibration, null);
      // The returned Job is dropped, so this launch can be stopped only by cancelling globalScope.
      kotlinx.coroutines.BuildersKt.launch(controller.globalScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
   }

   public static Object showSnackbar$default(HapticSnackbarController controller, String message, SnackbarDuration duration, kotlin.coroutines.Continuation continuation, int mask) {
      SnackbarDuration resolvedDuration;
      // Only bit 4 is read here. The action label and vibration are always null on this path, so
      // it never vibrates.
      if ((mask & 4) != 0) {
         resolvedDuration = SnackbarDuration.Short;
      } else {
         resolvedDuration = duration;
      }

      return controller.showSnackbar(message, null, resolvedDuration, null, continuation);
   }

   public final Object showSnackbar(String message, String actionLabel, SnackbarDuration duration, Long vibrationMillis, kotlin.coroutines.Continuation continuation) {
      // Vibration starts before the snackbar and does not wait for it. A null vibrationMillis
      // means no vibration.
      if (vibrationMillis != null) {
         long millis = vibrationMillis.longValue();
         int sdk = Build.VERSION.SDK_INT;
         Vibrator vibrator = this.vibrator;
         // API 26 and up passes the duration through VibrationEffect.createOneShot. Older levels use the plain
         // millisecond overload.
         if (sdk >= 26) {
            if (vibrator != null) {
               // DEFAULT_AMPLITUDE leaves the strength to the device, and millis sets how long the
               // one-shot lasts.
               vibrator.vibrate(android.os.VibrationEffect.createOneShot(millis, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
            }
         } else if (vibrator != null) {
            vibrator.vibrate(millis);
         }
      }

      // The SnackbarResult is discarded. Callers only learn that the snackbar finished, or they
      // get COROUTINE_SUSPENDED while it is still showing.
      Object result = snackbarHostState.showSnackbar(message, actionLabel, duration, continuation);
      if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return kotlin.Unit.INSTANCE;
   }
}
