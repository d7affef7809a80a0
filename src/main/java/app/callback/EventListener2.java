/*
 * Callback interface whose single method, onEvent, receives a RouteDownloadException.
 */
package app.callback;

import app.download2.RouteDownloadException;

public interface EventListener2 {
    void onEvent(RouteDownloadException exception);
}
