/*
 * Compose helpers for snackbars that can vibrate. There is a static composition local that holds a
 * HapticSnackbarController, and a host composable that draws a Material SnackbarHost with
 * TopBarComposables.topBarLambda as the snackbar content. A remember function builds one
 * controller from a host state, a coroutine scope and the device's default Vibrator. The host
 * follows the restart-group protocol: it skips when both parameters are unchanged and registers
 * itself for restart.
 */
package app.stats;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.scroll.SnackbarHostLambda;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class HapticSnackbarComposables {
   /**
    * With staticCompositionLocalOf, providing a different value recomposes the whole subtree under
    * the provider. Reads with no provider get the value that
    * HapticSnackbarLambda.DEFAULT_CONTROLLER produces.
    */
   public static final ProvidableCompositionLocal<HapticSnackbarController> localHapticSnackbar = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(HapticSnackbarLambda.DEFAULT_CONTROLLER);

   public static final void HapticSnackbarHost(SnackbarHostState hostState, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaultMask) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostState, "hostState");
      androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
      composerImpl.startRestartGroup(-665192290);
      int dirty;
      // Mask 14 holds the bits for hostState and mask 112 holds those for modifier. A defaulted
      // parameter gets 6 or 48. When the caller left the bits at 0, changed() decides: 4 or 32 for
      // a new value, 2 or 16 for an equal one.
      if ((defaultMask & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         byte hostStateChanged;
         if (composerImpl.changed(hostState)) {
            hostStateChanged = 4;
         } else {
            hostStateChanged = 2;
         }

         dirty = changed | hostStateChanged;
      } else {
         dirty = changed;
      }

      int modifierDefault = defaultMask & 2;
      if (modifierDefault != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         byte modifierChanged;
         if (composerImpl.changed(modifier)) {
            modifierChanged = 32;
         } else {
            modifierChanged = 16;
         }

         dirty |= modifierChanged;
      }

      androidx.compose.ui.Modifier resolvedModifier;
      // Skip when nothing changed and the composer allows skipping.
      if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
         resolvedModifier = modifier;
      } else {
         if (modifierDefault != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
         } else {
            resolvedModifier = modifier;
         }

         // Forwards the bits of both parameters, plus 384, which is the pattern 6 shifted into the
         // third slot for topBarLambda.
         SnackbarHostKt.SnackbarHost(hostState, resolvedModifier, (kotlin.jvm.functions.Function3) TopBarComposables.topBarLambda, composerImpl, dirty & 14 | 384 | dirty & 112, 0);
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restart lambda gets the original changed and defaultMask values, not dirty, so a
         // restart works out the bits again.
         scope.updateScope(new SnackbarHostLambda(hostState, resolvedModifier, changed, defaultMask));
      }

   }

   /**
    * Bit 1 of defaultMask creates a new host state. Bit 2 creates a scope over Dispatchers.Main.
    */
   public static final HapticSnackbarController rememberHapticSnackbarController(SnackbarHostState hostState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.Composer composer, int defaultMask) {
      androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
      composerImpl.startReplaceableGroup(-1668178587);
      if ((defaultMask & 1) != 0) {
         hostState = new SnackbarHostState();
      }

      if ((defaultMask & 2) != 0) {
         kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
         scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
      }

      // The Vibrator is remembered with the context as its key, so it is looked up again only when
      // the context changes.
      Context context = (Context)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      composerImpl.startReplaceableGroup(-2137454973);
      boolean contextChanged = composerImpl.changed(context);
      Object remembered = composerImpl.rememberedValue();
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      if (contextChanged || remembered == empty) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
         Vibrator defaultVibrator;
         // API 31 and up get the default vibrator from VibratorManager, and older levels use the
         // Vibrator service. checkNotNull throws if either one is missing.
         if (Build.VERSION.SDK_INT >= 31) {
            defaultVibrator = context.getSystemService(VibratorManager.class).getDefaultVibrator();
            kotlin.jvm.internal.Intrinsics.checkNotNull(defaultVibrator);
         } else {
            Object systemService = context.getSystemService(Vibrator.class);
            kotlin.jvm.internal.Intrinsics.checkNotNull(systemService);
            defaultVibrator = (Vibrator)systemService;
         }

         remembered = defaultVibrator;
         composerImpl.updateRememberedValue(remembered);
      }

      Vibrator vibrator = (Vibrator)remembered;
      composerImpl.endReplaceableGroup();
      composerImpl.startReplaceableGroup(-2137454905);
      Object rememberedController = composerImpl.rememberedValue();
      // The controller is remembered with no keys, so it is built once for this call site. Later
      // hostState, scope or vibrator values do not replace it.
      if (rememberedController == empty) {
         rememberedController = new HapticSnackbarController(hostState, scope, vibrator);
         composerImpl.updateRememberedValue(rememberedController);
      }

      HapticSnackbarController controller = (HapticSnackbarController)rememberedController;
      composerImpl.endReplaceableGroup();
      composerImpl.endReplaceableGroup();
      return controller;
   }
}
