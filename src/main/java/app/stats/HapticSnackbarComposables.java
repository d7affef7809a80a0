package app.stats;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.compose.ui.platform.r0_2;

import app.scroll.DispatchingLambda;
import app.flow3.k6_2;
import app.flow3.o2_2;
import compose.lambdas.b2_2;
import compose.lambdas.w0_2;

public abstract class HapticSnackbarComposables {
   public static final w0_2 localHapticSnackbar = np.a_2.r(HapticSnackbarLambda.DEFAULT_CONTROLLER);

   /**
    * Each parameter owns a 3-bit slot in changed and dirty: mask 14 for hostState and 112 for
    * modifier. Unchanged sets 2 or 16, changed sets 4 or 32, and defaulted sets 6 or 48.
    */
   public static final void HapticSnackbarHost(k6_2 hostState, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaultMask) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostState, "hostState");
      androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
      composerImpl.e0(-665192290);
      int dirty;
      if ((defaultMask & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         byte hostStateChanged;
         if (composerImpl.g(hostState)) {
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
         if (composerImpl.g(modifier)) {
            modifierChanged = 32;
         } else {
            modifierChanged = 16;
         }

         dirty |= modifierChanged;
      }

      // If both slots are unchanged, dirty masks to 2 | 16 = 18 under 91. A defaulted slot masks
      // the same way (6 & 91 = 2, 48 & 91 = 16). A changed slot masks to 0 and fails the test.
      androidx.compose.ui.Modifier resolvedModifier;
      // Skip when nothing changed and the composer allows skipping.
      if ((dirty & 91) == 18 && composerImpl.D()) {
         composerImpl.W();
         resolvedModifier = modifier;
      } else {
         if (modifierDefault != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
         } else {
            resolvedModifier = modifier;
         }

         // 384 is 6 placed in the third slot (6 << 6), the same value a defaulted hostState gets
         // in its own slot. The first two slots pass through from dirty.
         o2_2.i(hostState, resolvedModifier, TopBarComposables.topBarLambda, composerImpl, dirty & 14 | 384 | dirty & 112, 0);
      }

      b2_2 scope = composerImpl.x();
      if (scope != null) {
         // The raw changed and defaultMask are stored instead of dirty, so a later call rebuilds
         // dirty from the caller's bits.
         scope.d = new DispatchingLambda(hostState, resolvedModifier, changed, defaultMask, 10);
      }

   }

   /**
    * Bit 1 of defaultMask creates a new host state. Bit 2 creates a scope over r80.p_2.a.
    */
   public static final HapticSnackbarController rememberHapticSnackbarController(k6_2 hostState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.Composer composer, int defaultMask) {
      androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
      composerImpl.d0(-1668178587);
      if ((defaultMask & 1) != 0) {
         hostState = new k6_2();
      }

      if ((defaultMask & 2) != 0) {
         s80.d_2 defaultDispatcher = m80.n0_2.a;
         scope = yz.h_2.d(r80.p_2.a);
      }

      Context context = (Context)composerImpl.m(r0_2.b);
      composerImpl.d0(-2137454973);
      boolean contextChanged = composerImpl.g(context);
      Object remembered = composerImpl.G();
      vz.a_2 empty = s0.l_2.a;
      // The vibrator is looked up again whenever the context differs from the one seen last.
      if (contextChanged || remembered == empty) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
         Vibrator defaultVibrator;
         if (Build.VERSION.SDK_INT >= 31) {
            // API 31 and up reads the default vibrator from VibratorManager. Older levels request
            // Vibrator directly.
            defaultVibrator = context.getSystemService(VibratorManager.class).getDefaultVibrator();
            ak.h_2.z(defaultVibrator);
         } else {
            Object systemService = context.getSystemService(Vibrator.class);
            ak.h_2.z(systemService);
            defaultVibrator = (Vibrator)systemService;
         }

         remembered = defaultVibrator;
         composerImpl.p0(remembered);
      }

      Vibrator vibrator = (Vibrator)remembered;
      Object rememberedController = a0.t_2.h(composerImpl, false, -2137454905);
      // The controller is created only when nothing is stored yet. Later hostState, scope or
      // vibrator values are not picked up.
      if (rememberedController == empty) {
         rememberedController = new HapticSnackbarController(hostState, scope, vibrator);
         composerImpl.p0(rememberedController);
      }

      HapticSnackbarController controller = (HapticSnackbarController)rememberedController;
      composerImpl.v(false);
      composerImpl.v(false);
      return controller;
   }
}
