/*
 * Callback for place selection and deselection, each passed a RouteDownloadException.
 */
package app.place.callback;

import app.download2.RouteDownloadException;

public interface PlaceListener {
    void onPlaceDeselected(RouteDownloadException e);

    void onPlaceSelected(RouteDownloadException e);
}
