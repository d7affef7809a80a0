/*
 * Holds one LoginService in a final field. The constructor runs Kotlin's non-null parameter check
 * on the service before storing it, so a null service fails at construction and never reaches the
 * field.
 */
package app.login2;

import auth.LoginService;

public final class LoginServiceHolder {
    public final LoginService loginService;

    public LoginServiceHolder(LoginService loginService, int type) {
        // Every type value takes the same path: the null check, then the store.
        switch (type) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginService, "loginService");
                this.loginService = loginService;
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginService, "loginService");
                this.loginService = loginService;
                break;
        }
    }
}
