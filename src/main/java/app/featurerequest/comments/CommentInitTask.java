/*
 * Runnable that, depending on the mode passed in, either loads the saved name or stores a default
 * name on the presenter. Mode 0 comes from AddCommentFragment.initViews and reads the stored
 * "entered_name". Every other mode, as used by the CommentsPresenter constructor, writes
 * DefaultNameProvider's value into enteredName.
 */
package app.featurerequest.comments;

import android.content.SharedPreferences;

import androidx.emoji2.text.m_2;

import app.instabug.data.CoreConfig;
import core.PreferencesManager;
import app.executor.BackgroundExecutor;
import names.DefaultNameProvider;

public final class CommentInitTask implements Runnable {

     public final int    mode;
     public final CommentsPresenter          presenter;

    public CommentInitTask(CommentsPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0:
                    CommentsPresenter presenter = this.presenter;
                    CoreConfig.getCoreInstance();
                    PreferencesManager preferencesManager = PreferencesManager.getInstance();
                    // Falls back to an empty string when the preferences manager or its
                    // preferences are missing, or when the key is absent.
                    String enteredName = "";
                    if (preferencesManager != null) {
                        SharedPreferences preferences = (SharedPreferences) PreferencesManager.getInstance().preferences;
                        if (preferences != null) {
                            enteredName = preferences.getString("entered_name", "");
                        }
                    }


                    // Uses enteredName when it has already been set, and otherwise fetches the
                    // default directly, so this still works if the mode-1 task has not run yet.
                    String defaultName = presenter.enteredName != null ? presenter.enteredName : DefaultNameProvider.get();

                    // The presenter and both names are passed to m_2, which runs on the main
                    // thread.
                    BackgroundExecutor.runOnMainThread(new m_2(presenter, enteredName, defaultName, 17));
                break;
        default:

                CommentsPresenter presenter2 = this.presenter;

                presenter2.enteredName = DefaultNameProvider.get();

        }
    }
}
