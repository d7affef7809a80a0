/*
 * Notified without arguments when something starts loading, becomes ready or stops.
 */
package app.listeners2;

public interface StateListener {

    void onLoading();

    void onReady();

    void onStopped();
}
