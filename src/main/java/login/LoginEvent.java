package login;

/**
 * Action chosen on the login screen.
 */
public interface LoginEvent {
}
