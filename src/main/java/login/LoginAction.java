/*
 * Three singleton LoginEvent values, told apart only by reference because the class defines no
 * equals.
 */
package login;

public final class LoginAction implements LoginEvent {
    public static final LoginAction primaryAction = new LoginAction();
    public static final LoginAction secondaryAction = new LoginAction();
    public static final LoginAction tertiaryAction = new LoginAction();
}
