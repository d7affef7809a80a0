/*
 * Restarts one of two home-shell composables when Compose invalidates the scope. Each constructor
 * fills only the fields its target needs and leaves the other target's fields null. A non-null
 * padding, which only the second constructor sets, makes invoke call addOnboardingRoute; otherwise
 * it calls homeScreen. The changed and defaults masks captured at construction are replayed on
 * each restart, and the composer comes from the restart call.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.google.accompanist.navigation.material.BottomSheetNavigator;
import com.torrodex.outdoor.base.ui.HomeViewModel;

import app.layout.ContentPadding;
import app.navigation3.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The recompose-scope block of the home shell's composables (kind 4): when the scope is
 * invalidated it runs the composable again with the arguments of its last run, the changed mask
 * marked as forced. With a content padding it restarts {@link HomeScreenKt#addOnboardingRoute},
 * otherwise {@link HomeScreenKt#homeScreen}.
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final BottomSheetNavigator bottomSheetNavigator;
    public final ContentPadding padding;
    public final NavHostController navHostController;
    public final Modifier modifier;
    public final HomeViewModel viewModel;
    public final Function0 onSplashDone;
    /**
     * Changed-flags mask of the last run; invoke sets bit 0 on it before passing it on.
     */
    public final int changed;
    /**
     * Defaults mask of the last run, passed on unchanged.
     */
    public final int defaults;
    /**
     * Only 4 does anything in invoke; with any other value invoke draws nothing and returns Unit.
     */
    public final int kind;

    /**
     * homeScreen variant: padding stays null, so invoke takes the homeScreen branch.
     */
    public RestartLambda(BottomSheetNavigator bottomSheetNavigator, NavHostController navHostController, Modifier modifier, HomeViewModel viewModel, Function0 onSplashDone, int changed, int defaults, int kind) {
        this.bottomSheetNavigator = bottomSheetNavigator;
        this.padding = null;
        this.navHostController = navHostController;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onSplashDone = onSplashDone;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    /**
     * addOnboardingRoute variant: it has no bottom sheet navigator or view model, and a non-null
     * padding selects the first branch in invoke.
     */
    public RestartLambda(ContentPadding padding, NavHostController navHostController, Modifier modifier, Function0 onSplashDone, int changed, int defaults, int kind) {
        this.bottomSheetNavigator = null;
        this.padding = padding;
        this.navHostController = navHostController;
        this.modifier = modifier;
        this.viewModel = null;
        this.onSplashDone = onSplashDone;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    /**
     * The Integer argument is ignored; the masks used are the ones captured at construction.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        if (kind == 4) {
            // Bit 0 marks the call as forced, so the restarted composable runs its body even if
            // its arguments look unchanged.
            int forced = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            if (padding != null) {
                HomeScreenKt.addOnboardingRoute(padding, navHostController, modifier, onSplashDone, composer, forced, defaults);
            } else {
                HomeScreenKt.homeScreen(bottomSheetNavigator, navHostController, modifier, viewModel, onSplashDone, composer, forced, defaults);
            }
        }
        return Unit.INSTANCE;
    }
}
