/*
 * Callback contract for authentication: cancel, dismiss, token delivery and messages.
 */
package app.auth.callback;

public interface AuthListener {
    void onCancel();

    void onDismiss3();

    void onTokenReceived(String str);

    void showMessage(String str, String str2);
}
