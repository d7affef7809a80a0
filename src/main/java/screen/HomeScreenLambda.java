/*
 * Holds HomeScaffold's arguments as fields and, when the composer invokes it, either skips the
 * group or passes them on to HomeScaffold. Only kind 2 draws anything; any other kind composes
 * nothing.
 */
package screen;

import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.google.accompanist.navigation.material.BottomSheetNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The content of the home screen under its composition locals (kind 2): the bottom-sheet layout
 * and scaffold of {@link HomeScaffoldKt#HomeScaffold} around the app's NavHost. Skipped when
 * nothing changed and the composer may skip.
 */
public final class HomeScreenLambda implements Function2<Composer, Integer, Unit> {
    /**
     * These are set once in the constructor and passed unchanged to HomeScaffold on every
     * invocation.
     */
    public final Modifier modifier;
    public final BottomSheetNavigator bottomSheetNavigator;
    public final ScaffoldState scaffoldState;
    public final NavHostController navHostController;
    public final Function0 onSplashDone;
    public final int kind;

    public HomeScreenLambda(Modifier modifier, BottomSheetNavigator bottomSheetNavigator, ScaffoldState scaffoldState, NavHostController navHostController, Function0 onSplashDone, int kind) {
        this.modifier = modifier;
        this.bottomSheetNavigator = bottomSheetNavigator;
        this.scaffoldState = scaffoldState;
        this.navHostController = navHostController;
        this.onSplashDone = onSplashDone;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Example: changed 2 with a skipping composer skips the whole group, while changed 0 or 3
        // (3 & 11 = 3) composes it.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 2) {
            // Passing 0 as the changed flags tells HomeScaffold nothing about its arguments, so it
            // compares them itself.
            HomeScaffoldKt.HomeScaffold(modifier, bottomSheetNavigator, scaffoldState, navHostController, onSplashDone, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
