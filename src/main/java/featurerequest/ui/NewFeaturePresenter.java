/*
 * Presenter for the new-feature form: it starts a background task on creation and exposes its view
 * and draft text to the fragment's listeners.
 */
package featurerequest.ui;

import app.executor.BackgroundExecutor;
import app.launch.TaskRunnable;
import presenters.AnnouncementBase;

import java.lang.ref.WeakReference;

public final class NewFeaturePresenter extends AnnouncementBase {

    /**
     * Volatile, so a value written on another thread is seen by the email watcher, which treats
     * null as the default draft.
     */
    public volatile String draftText = null;
    /**
     * Field initializers run after super(view) returns, so viewReference is read once, after the
     * superclass constructor has run.
     */
    public final FeatureRequestContract view = (FeatureRequestContract) ((WeakReference) viewReference).get();

    public NewFeaturePresenter(FeatureRequestContract view) {
        super(view);
        BackgroundExecutor.execute(new TaskRunnable(14, this));
    }
}
