/*
 * Ties an announcement source to one listener, so that disposing the pair removes the
 * subscription. dispose builds a ListenerRegistrationTask over both and runs it at once on the
 * calling thread.
 */
package disposables;

import apm.network.DataHandler;

import app.announcements.AnnouncementBase;

import app.di.factories.StorageFactory;

import provider.BitmapScaler;

public final class SubscriptionDisposable implements Disposable {
    public final AnnouncementBase source;
    public final Listener subscriber;

    public SubscriptionDisposable(AnnouncementBase announcementBase, Listener listener) {
        this.source = announcementBase;
        this.subscriber = listener;
    }

    // Unregisters the subscriber; failures are reported instead of thrown.
    @Override // disposables.Disposable
    public final void dispose() {
        AnnouncementBase announcementBase = this.source;
        Listener listener = this.subscriber;
        DataHandler dataHandler = StorageFactory.defaultHandler;
        ListenerRegistrationTask task = new ListenerRegistrationTask(announcementBase, listener, 1);
        try {
            task.invoke();
        } catch (Exception e) {
            String message = e.getMessage();
            // A null exception message is reported as an empty string, so reportError always gets
            // text.
            BitmapScaler.reportError(message == null ? "" : message, "", e);
        }
    }
}
