package app.auth4;

/**
 * Login state the logout flow reports: logged in or logged out.
 */
public interface AuthStateBase {
}
