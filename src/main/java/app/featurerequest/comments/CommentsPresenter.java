/*
 * Presenter for the add-comment screen. It receives the request outcome through PresenterCallback
 * and forwards it to the main thread as a CommentResultTask, with mode 0 for success and 1 for
 * error. Its constructor also starts a background CommentInitTask in mode 1 that fills
 * enteredName.
 */
package app.featurerequest.comments;

import app.executor.BackgroundExecutor;
import listeners.PresenterCallback;
import mvp.BaseScreen;
import presenters.AnnouncementBase;
import app.apm2.SessionDataHelper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class CommentsPresenter extends AnnouncementBase implements PresenterCallback {
    /**
     * Written by CommentInitTask on a background thread and read by the main-thread fragment and
     * its watcher, so it is volatile.
     */
    public volatile String  enteredName;
    public final    CommentsView                     view;
    public          SessionDataHelper                cache;

    public CommentsPresenter(CommentsView view) {
        super(view);
        // Started before view is assigned; mode 1 only writes enteredName.
        BackgroundExecutor.execute(new CommentInitTask(this, 1));
        this.view   = (CommentsView) ((WeakReference) this.target).get();
        BaseScreen fragment = (BaseScreen) view;

        // The shared SessionDataHelper instance is created on first use, with the argument 9, and
        // is stored in cache only when the view has a context; otherwise cache stays null.
        if (fragment.getContext() != null) {
            SessionDataHelper cache = SessionDataHelper.instance;
            if (cache == null) {
                cache = new SessionDataHelper(9);
                SessionDataHelper.instance = cache;
            }
            this.cache = cache;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        JSONObject response = (JSONObject) o;
        BackgroundExecutor.runOnMainThread(new CommentResultTask(this, 0));
    }


    @Override
    public final void onError(Throwable error) {

        BackgroundExecutor.runOnMainThread(new CommentResultTask(this, 1));
    }
}
