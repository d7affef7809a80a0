/*
 * Compose entry points for the home area. addOnboardingRoute hosts a NavHost that starts at
 * /onboarding, padded on top, start and end by the given insets but not at the bottom. homeScreen
 * resolves its view model, starts two launched effects and keeps one composition-scoped coroutine
 * scope. It builds a haptic snackbar controller and scaffold state from that scope, provides the
 * controller through a composition local and renders the home layout. Both functions wrap their
 * body in a restart group and register a RestartLambda, so Compose can re-run them with the same
 * arguments.
 */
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

import app.callbacks3.NavGraph;
import app.explore.ComposableLambdas;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.ScaffoldState;
import androidx.compose.material.ScaffoldKt;
import app.layout.ContentPadding;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.stats.HapticSnackbarComposables;
import app.stats.HapticSnackbarController;
import androidx.compose.runtime.CompositionLocalKt;
import composition.ComposerHelpers;
import lambdas.RestartLambda;
import screen.HomeScreenLambda;

import com.torrodex.outdoor.base.ui.HomeViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import com.google.accompanist.navigation.material.BottomSheetNavigator;
import androidx.compose.runtime.*;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.navigation.compose.NavHostKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public abstract class HomeScreenKt {

  public static final float defaultHeight = 56;

  public static final void addOnboardingRoute(final ContentPadding padding, final NavHostController navHostController, Modifier modifier, final Function0 onSplashDone, Composer composer, final int changed, final int defaults) {
    ComposerImpl composerImpl = (ComposerImpl)composer;
    composerImpl.startRestartGroup(183105657);
    // Bit 4 of defaults means no modifier was passed: with defaults 4 Modifier.Companion is used,
    // with defaults 0 the given modifier is kept.
    Modifier resolvedModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
    float top = padding.top;
    // Read so that start and end padding resolve against the current layout direction; in
    // right-to-left layouts start is the right edge.
    ProvidableCompositionLocal layoutDirectionLocal = CompositionLocalsKt.getLocalLayoutDirection();
    // Bottom padding is forced to 0, so only the top, start and end insets shrink the host before
    // it fills the remaining size.
    NavHostKt.NavHost(navHostController, "/onboarding",
        SizeKt.fillMaxSize(PaddingKt.padding(resolvedModifier, new ContentPadding(
            PaddingKt.calculateStartPadding(padding, (LayoutDirection)composerImpl.consume(layoutDirectionLocal)), top,
            PaddingKt.calculateEndPadding(padding, (LayoutDirection)composerImpl.consume(layoutDirectionLocal)), 0.0F)), 1.0F),
        null, null, (Function1) NavTransitions.ENTER_PRIMARY, (Function1) NavTransitions.EXIT_PRIMARY, (Function1) NavTransitions.ENTER_SECONDARY,
        (Function1) NavTransitions.EXIT_SECONDARY, (Function1) new NavGraph(4, navHostController, onSplashDone), composerImpl, 115015736, 24);
    // A null scope means Compose will not restart this group, so no restart lambda is registered.
    ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
    if (recomposeScope != null) {
      // The restart uses resolvedModifier, so a defaulted modifier stays Modifier.Companion on
      // later runs.
      recomposeScope.updateScope(new RestartLambda(padding, navHostController, resolvedModifier, onSplashDone, changed, defaults, 4));
    }

  }

  public static final void homeScreen(BottomSheetNavigator bottomSheetNavigator, NavHostController navHostController, Modifier modifier, HomeViewModel viewModel, Function0 onSplashDone, Composer composer, final int changed, int defaults) {
    Intrinsics.checkNotNullParameter(bottomSheetNavigator, "bottomSheetNavigator");
    Intrinsics.checkNotNullParameter(navHostController, "navHostController");
    Intrinsics.checkNotNullParameter(onSplashDone, "onSplashDone");
    ComposerImpl composerImpl = (ComposerImpl)composer;
    composerImpl.startRestartGroup(53929970);
    Modifier resolvedModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
    HomeViewModel resolvedViewModel;
    // The view model is resolved through Hilt when no instance is passed
    if ((defaults & 8) != 0) {
      composerImpl.startReplaceableGroup(1890788296);
      ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
      // Composing without a ViewModelStoreOwner in scope fails here, not later when the model is
      // used.
      if (owner == null) {
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
      }

      HiltViewModelFactory factory = (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
      composerImpl.startReplaceableGroup(1729797275);
      // Owners that offer default creation extras pass them on; any other owner gets empty extras.
      CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
          ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      // The owner's store returns the instance it already holds on later compositions, so the same
      // HomeViewModel survives recomposition.
      ViewModel created = ViewModelKt.viewModel(HomeViewModel.class, owner, null, factory, extras, composerImpl, 0, 0);
      composerImpl.endReplaceableGroup();
      composerImpl.endReplaceableGroup();
      resolvedViewModel = (HomeViewModel)created;
    } else {
      resolvedViewModel = viewModel;
    }

    // Keyed on Unit, so the session collector starts once and is not restarted on recomposition.
    EffectsKt.LaunchedEffect(Unit.INSTANCE, new HomeSessionCollector(navHostController, resolvedViewModel), composerImpl, 6);
    // Keyed on the view model, so the observer restarts only if a different view model instance
    // arrives.
    EffectsKt.LaunchedEffect(resolvedViewModel, new HomeStateObserver(navHostController, resolvedViewModel), composerImpl, 8);
    SnackbarHostState hapticState = new SnackbarHostState();
    // A scope holder is created and stored only while the slot still holds Composer.Companion.getEmpty(). Later
    // compositions reuse the stored scope.
    Object remembered = ComposerHelpers.rememberedValue(composerImpl, 773894976, -492369756);
    if (remembered == Composer.Companion.getEmpty()) {
      CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
      CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(compositionScope);
      composerImpl.updateRememberedValue(scopeHolder);
      remembered = scopeHolder;
    }

    composerImpl.endReplaceableGroup();
    ProvidedValue[] providedValues = new ProvidedValue[1];
    // The scope lives as long as the remembered holder and is the one the snackbar controller
    // launches in.
    CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller)remembered).getCoroutineScope();
    composerImpl.endReplaceableGroup();
    HapticSnackbarController hapticController = HapticSnackbarComposables.rememberHapticSnackbarController(hapticState, coroutineScope, composerImpl, 0);
    // The scaffold shows snackbars through the controller's host state, so snackbars from the
    // controller appear in this scaffold.
    ScaffoldState snackbarState = ScaffoldKt.rememberScaffoldState(null, hapticController.snackbarHostState, composerImpl, 0, 1);
    // Every composable inside the home layout reads the same controller through
    // localHapticSnackbar.
    providedValues[0] = HapticSnackbarComposables.localHapticSnackbar.provides(hapticController);
    CompositionLocalKt.CompositionLocalProvider(providedValues,
        (Function2) ComposableLambdas.composableLambda(composerImpl, -1572943054, new HomeScreenLambda(resolvedModifier, bottomSheetNavigator, snackbarState, navHostController, onSplashDone, 2)),
        composerImpl, 56);
    ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
    if (recomposeScope != null) {
      // Captures the resolved modifier and view model together with the original change and
      // default masks.
      recomposeScope.updateScope(new RestartLambda(bottomSheetNavigator, navHostController, resolvedModifier, resolvedViewModel, onSplashDone, changed, defaults, 4));
    }

  }

}
