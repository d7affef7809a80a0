package app.lorreren;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

import app.login.LoginModalType;

public abstract class LoginBottomSheetRoutes {
    public static final List loginModeArgs = sr.a_2.L0(NamedNavArgumentKt.navArgument("loginMode", NavConfigBuilder.ROUTE_ID_ARG));

    public static String buildLoginBottomSheetRoute(LoginModalType loginModalType) {
        // The enum constant's name() is used, so a null loginModalType throws here.
        return e80.l_2.o1("/route/loginBottomSheet?mode={loginMode}", "{loginMode}", loginModalType.name());
    }
}
