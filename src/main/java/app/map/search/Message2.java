package app.map.search;

import androidx.compose.runtime.Composer;

import app.crash.AuthActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The logout destination's content (`/profile/logout`, app.navigation4.LorreRenRoutes kind 3):
 * the logout dialog (AuthActions.LogoutDialog over LogoutViewModel, the screen named by
 * app/screens/ScreenContentLambda kind 18); onStillLoggedIn runs when the user stays logged in,
 * onLoggedOut once the logout is done. The Compose lambda that holds it calls it as a plain
 * four-argument function (scope, entry, composer, changed): a Kotlin class implementing the
 * composable function type lacks that form (AbstractMethodError), so this one is plain Java.
 */
public final class Message2 implements Function4<Object, Object, Object, Object, Object> {
    private final Function0<Unit> onStillLoggedIn;
    private final Function0<Unit> onLoggedOut;

    public Message2(Function0<Unit> onStillLoggedIn, Function0<Unit> onLoggedOut) {
        this.onStillLoggedIn = onStillLoggedIn;
        this.onLoggedOut = onLoggedOut;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Defaults 6: the dialog's own modifier and the entry's view model.
        AuthActions.INSTANCE.LogoutDialog(onStillLoggedIn, null, null, onLoggedOut, (Composer) composer, 0, 6);
        return Unit.INSTANCE;
    }
}
