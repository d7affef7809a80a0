/*
 * Callback for navigation retries and changes to a numeric state with an enabled flag.
 */
package app.nav.callback;

public interface NavigationListener {
    void onRetry();

    void onStateChanged(int state, boolean enabled);
}
