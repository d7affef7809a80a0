/*
 * Opens a chat, identified by the given string, in the chat activity's fragment container. The
 * host comes from the base class's weak view reference. Pending and postponed transactions are
 * flushed before a new transaction is built and committed.
 */
package app.chat.ui;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import chatview.BugReportController;

import com.instabug.chat.R;
import com.instabug.chat.ui.ChatActivity;

import java.lang.ref.WeakReference;

import app.logging.ViewUtils;

import mvp.BaseView;

import presenter.AnnouncementBase;

import app.utils.SharedUtils;

/**
 * Shows a chat in the fragment container of the chat activity.
 */
public final class ShowChatFragmentTask extends AnnouncementBase {

    public ShowChatFragmentTask(final BaseView host) {
        super(host);
    }

    public void showChatFragment(final String string) {
        // A missing reference and a cleared one both leave the host null, and then nothing is
        // shown.
        final WeakReference reference = (WeakReference) viewRef;
        final ChatHost host;
        if (reference != null) {
            host = (ChatHost) reference.get();
        } else {
            host = null;
        }
        // O() is called on the activity only when at least one chat has content and the host is
        // still present.
        if (SharedUtils.getChatsWithContent().size() > 0 && host != null) {
            ((ChatActivity) host).O();
        }

        if (host != null) {
            final var activity = (ChatActivity) host;
            // A finishing activity gets no new fragment.
            if (!activity.isFinishing()) {
                try {
                    final var fragmentManager0 = activity.getSupportFragmentManager();
                    // Pending transactions run before the container lookup below, so that lookup
                    // sees the fragment that is actually current.
                    fragmentManager0.execPendingActions(true);
                    fragmentManager0.forcePostponedTransactions();

                    final var fragmentManager1 = activity.getSupportFragmentManager();
                    final var fragmentTransaction = new BackStackRecord(fragmentManager1);
                    final var containerId = R.id.instabug_fragment_container;
                    final Fragment fragment0 = new BugReportController();
                    final Bundle bundle = new Bundle();
                    // The chat is passed to the new fragment through the "chat_number" argument.
                    bundle.putString("chat_number", string);
                    fragment0.setArguments(bundle);
                    fragmentTransaction.doAddOp(containerId, fragment0, "chat_fragment", 1);
                    final var fragment = activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
                    // A back stack entry is added only when the container already holds a
                    // fragment, so back returns to it. A chat shown in an empty container is added
                    // without an entry.
                    if (fragment != null) {
                        fragmentTransaction.addToBackStack("chat_fragment");
                    }
                    // This commit does not throw when the activity's state has already been saved.
                    fragmentTransaction.commitAllowingStateLoss();
                } catch (final IllegalStateException e) {
                    ViewUtils.logWarning("IBG-BR", "Couldn't show Chat fragment due to " + e.getMessage());
                }
            }
        }
    }
}
