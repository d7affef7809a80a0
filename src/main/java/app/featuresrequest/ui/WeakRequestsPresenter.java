/*
 * Presenter for the requests view that reads the view once, when the object is built, from the
 * base class's weak reference into a final field.
 */
package app.featuresrequest.ui;

import java.lang.ref.WeakReference;

import presenters.AnnouncementBase;

public final class WeakRequestsPresenter extends AnnouncementBase {

    public final RequestsView view = (RequestsView) ((WeakReference) viewReference).get();

    public WeakRequestsPresenter(RequestsView requestsView) {
        super(requestsView);
    }
}
