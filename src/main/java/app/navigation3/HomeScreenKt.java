package app.navigation3;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.callbacks3.DispatchLambda;
import app.explore.ComposableLambdas;
import app.flow3.HapticSnackbarState;
import app.flow3.SnackbarStateHolder;
import app.flow3.SnackbarStateProvider;
import app.layout.ContentPadding;
import app.screens.ScreenContentLambda;
import app.stats.HapticSnackbarComposables;
import app.stats.HapticSnackbarController;
import app.utils2.InstabugHelpers;
import composition.ComposerHelpers;
import lambdas.RestartLambda;
import screen.HomeScreenLambda;

import com.torrodex.outdoor.base.ui.HomeViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public abstract class HomeScreenKt {

  public static final float defaultHeight = 56;

  /**
   * In defaults, bit 4 marks modifier as omitted, and the empty modifier replaces it.
   */
  public static final void addOnboardingRoute(final ContentPadding padding, final NavHostController navHostController, Modifier modifier, final Function0 onSplashDone, Composer composer, final int changed, final int defaults) {
    ComposerImpl composerImpl = (ComposerImpl)composer;
    composerImpl.e0(183105657);
    Modifier resolvedModifier = (defaults & 4) != 0 ? d1.m_2.c : modifier;
    float top = padding.top;
    s0.q3_2 layoutDirectionLocal = androidx.compose.ui.platform.k1_2.k;
    ao.b_2.i(navHostController, "/onboarding",
        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.v(resolvedModifier,
            androidx.compose.foundation.layout.a_2.i(padding, (LayoutDirection)composerImpl.m(layoutDirectionLocal)), top,
            androidx.compose.foundation.layout.a_2.h(padding, (LayoutDirection)composerImpl.m(layoutDirectionLocal)), 0.0F, 8)),
        null, null, NavTransitions.ENTER_PRIMARY, NavTransitions.EXIT_PRIMARY, NavTransitions.ENTER_SECONDARY,
        NavTransitions.EXIT_SECONDARY, new DispatchLambda(4, navHostController, onSplashDone), composerImpl, 115015736, 24);
    s0.b2_2 recomposeScope = composerImpl.x();
    if (recomposeScope != null) {
      // The restart lambda captures the resolved modifier and the same changed and defaults masks,
      // so recomposition re-enters with the same arguments.
      recomposeScope.d = new ScreenContentLambda(padding, navHostController, resolvedModifier, onSplashDone, changed, defaults, 4);
    }

  }

  public static final void homeScreen(vk.h_2 bottomSheetNavigator, NavHostController navHostController, Modifier modifier, HomeViewModel viewModel, Function0 onSplashDone, Composer composer, final int changed, int defaults) {
    Intrinsics.checkNotNullParameter(bottomSheetNavigator, "bottomSheetNavigator");
    Intrinsics.checkNotNullParameter(navHostController, "navHostController");
    Intrinsics.checkNotNullParameter(onSplashDone, "onSplashDone");
    ComposerImpl composerImpl = (ComposerImpl)composer;
    composerImpl.e0(53929970);
    Modifier resolvedModifier = (defaults & 4) != 0 ? d1.m_2.c : modifier;
    HomeViewModel resolvedViewModel;
    // The view model is resolved through Hilt when no instance is passed
    if ((defaults & 8) != 0) {
      composerImpl.d0(1890788296);
      // Bit 8 of defaults marks viewModel as omitted. The owner then comes from
      // LocalViewModelStoreOwner, and its absence throws IllegalStateException.
      ViewModelStoreOwner owner = p4.b_2.a(composerImpl);
      if (owner == null) {
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
      }

      HiltViewModelFactory factory = ks.c_2.K(owner, composerImpl);
      composerImpl.d0(1729797275);
      // Owners without a default factory get empty creation extras.
      CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
          ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      ViewModel created = m00.f_2.i0(HomeViewModel.class, owner, factory, extras, composerImpl);
      composerImpl.v(false);
      composerImpl.v(false);
      resolvedViewModel = (HomeViewModel)created;
    } else {
      resolvedViewModel = viewModel;
    }

    s0.c0_2.e(Unit.INSTANCE, new HomeSessionCollector(navHostController, resolvedViewModel, null), composerImpl);
    s0.c0_2.e(resolvedViewModel, new HomeStateObserver(navHostController, resolvedViewModel, null), composerImpl);
    HapticSnackbarState hapticState = new HapticSnackbarState();
    // A scope holder is created and stored only while the slot still holds s0.l_2.a. Later
    // compositions reuse the stored scope.
    Object remembered = ComposerHelpers.rememberedValue(composerImpl, 773894976, -492369756);
    if (remembered == s0.l_2.a) {
      r80.e_2 compositionScope = s0.c0_2.j(composerImpl);
      s0.m0_2 scopeHolder = new s0.m0_2(compositionScope);
      composerImpl.p0(scopeHolder);
      remembered = scopeHolder;
    }

    composerImpl.v(false);
    s0.z1_2[] providedValues = new s0.z1_2[1];
    CoroutineScope coroutineScope = ((s0.m0_2)remembered).a;
    composerImpl.v(false);
    HapticSnackbarController hapticController = HapticSnackbarComposables.rememberHapticSnackbarController(hapticState, coroutineScope, composerImpl, 0);
    SnackbarStateHolder snackbarState = SnackbarStateProvider.rememberState(hapticController.hostState, composerImpl, 1);
    // Makes the haptic controller available to descendants through localHapticSnackbar.
    providedValues[0] = HapticSnackbarComposables.localHapticSnackbar.b(hapticController);
    InstabugHelpers.provideLocals(providedValues,
        ComposableLambdas.composableLambda(composerImpl, -1572943054, new HomeScreenLambda(resolvedModifier, bottomSheetNavigator, snackbarState, navHostController, onSplashDone, 2)),
        composerImpl, 56);
    s0.b2_2 recomposeScope = composerImpl.x();
    if (recomposeScope != null) {
      // Captures the resolved view model together with the original masks for the restart.
      recomposeScope.d = new RestartLambda(bottomSheetNavigator, navHostController, resolvedModifier, resolvedViewModel, onSplashDone, changed, defaults, 4);
    }

  }

}
