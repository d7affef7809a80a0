/*
 * Presenter for the chat list, which turns cache and message events into list refreshes. Each of
 * the four change callbacks pushes the current time into a subject that the fragment debounces, so
 * the subject must exist first. refreshList snapshots and sorts the chats and hands the list to
 * the fragment's adapter. onNewMessagesReceived picks between a foreground and a background
 * notification, depending on whether the chat list is on screen.
 */
package app.chat.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.instabug.chat.R;

import reactive.subject.EventSubject;

import cache.CacheListener;

import background.tasks.NewMessagesListener;

import baseui.BaseFragment;
import baseui.BaseView;

import app.utils.SharedUtils;

import instabug.core.BackgroundExecutor;
import instabug.core.SdkCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import message.EntryComparator;

import presentation.AnnouncementBase;

import survey.ChatNotificationManager;

public final class ChatsPresenter extends AnnouncementBase implements CacheListener, NewMessagesListener {
    /**
     * Null until ChatsFragment.onStart creates it; before then, emits from the callbacks are
     * skipped.
     */
    public EventSubject throttler;
    /**
     * Assigned by ChatsFragment.onStart and cancelled in onStop.
     */
    public ChatsRefreshObserver subscription;

    @Override
    public final void onCacheCleared() {
        long currentTimeMillis = System.currentTimeMillis();
        EventSubject eventSubject = this.throttler;
        if (eventSubject != null) {
            // Only the timestamp is emitted; the debounced stream uses it as a trigger, not as
            // data.
            eventSubject.emit(currentTimeMillis);
        }
    }

    @Override
    public final void onNewMessage(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        EventSubject eventSubject = this.throttler;
        if (eventSubject != null) {
            eventSubject.emit(currentTimeMillis);
        }
    }

    @Override
    public final void onMessageUpdated(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        EventSubject eventSubject = this.throttler;
        if (eventSubject != null) {
            eventSubject.emit(currentTimeMillis);
        }
    }

    @Override
    public final void onMessagesChanged(Object oldValue, Object newValue) {
        long currentTimeMillis = System.currentTimeMillis();
        EventSubject eventSubject = this.throttler;
        if (eventSubject != null) {
            eventSubject.emit(currentTimeMillis);
        }
    }

    @Override
    public final List onNewMessagesReceived(List list) {
        // The view is held through a reference and may be gone, so each step checks for null
        // before going on.
        if (this.viewReference != null) {
            ChatsView chatsView = (ChatsView) this.viewReference.get();
            if (chatsView != null) {
                Fragment fragment = (BaseFragment) chatsView;
                if (fragment.getActivity() != null) {
                    Fragment chatsFragment = (ChatsFragment) chatsView;
                    // If the container currently shows a ChatsFragment the user is on the list, so
                    // a foreground notification is used instead of a system one.
                    if (chatsFragment.getFragmentManager() != null && (chatsFragment.getFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof ChatsFragment)) {
                        ChatNotificationManager.getInstance();
                        FragmentActivity activity = fragment.getActivity();
                        ChatNotificationManager.notifyInForeground(activity);
                    } else if (SdkCore.getContext() != null) {
                        // Otherwise, when an SDK context exists, a mode-0 MessageTask shows the
                        // notification on the background executor.
                        BackgroundExecutor.getInstance().execute(new MessageTask(list, 0));
                    }
                }
            }
        }
        // Always returns null, whichever branch ran.
        return null;
    }

    public final void refreshList() {
        ArrayList arrayList;
        // The copy and sort happen under the presenter's lock, so concurrent refreshes each see a
        // full snapshot.
        synchronized (this) {
            if (SharedUtils.getChatsCache() != null) {
                // Copies the chats with content into a new list; when no chats cache exists, the
                // list is empty.
                arrayList = new ArrayList(SharedUtils.getChatsWithContent());
            } else {
                arrayList = new ArrayList();
            }
            Collections.sort(arrayList, Collections.reverseOrder(new EntryComparator(0)));
        }
        Collections.sort(arrayList, Collections.reverseOrder(new EntryComparator(0)));
        if (this.viewReference != null) {
            ChatsView chatsView = (ChatsView) this.viewReference.get();
            if (chatsView != null) {
                ChatsFragment chatsFragment = (ChatsFragment) chatsView;
                // Fragment and adapter share the same list object, so both stay consistent before
                // the notify.
                chatsFragment.chats = arrayList;
                chatsFragment.adapter.chats = arrayList;
                chatsFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    public ChatsPresenter( BaseView baseView) {
        super(baseView);
    }
}
