/*
 * Two shared instances that stand for logged-in and logged-out. AuthState does not override
 * equals, so they are told apart by identity.
 */
package app.auth4;

public final class AuthState implements AuthStateBase {
    public static final AuthState LoggedIn = new AuthState();
    public static final AuthState LoggedOut = new AuthState();
}
