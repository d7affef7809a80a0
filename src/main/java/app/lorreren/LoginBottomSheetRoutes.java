/*
 * Declares the navigation argument list for the login bottom sheet and builds its route string,
 * passing the mode by enum constant name.
 */
package app.lorreren;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

import app.login.LoginModalType;

public abstract class LoginBottomSheetRoutes {
    public static final List loginModeArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("loginMode", NavConfigBuilder.ROUTE_ID_ARG));

    public static String buildLoginBottomSheetRoute(LoginModalType loginModalType) {
        // e.g. a constant named ABC gives /route/loginBottomSheet?mode=ABC.
        return StringsKt.replace("/route/loginBottomSheet?mode={loginMode}", "{loginMode}", loginModalType.name(), false);
    }
}
