/*
 * Shows the list of chat conversations and routes a tapped row to the hosting chat activity.
 * onCreate makes an empty chat list and a ChatsPresenter, and initViews wraps that list in a
 * HelpItemsProvider adapter, so onCreate must run first. onStart wires the presenter to the memory
 * cache and GpxDocument listeners and to a debounced event stream, then loads the list. onStop
 * undoes each of those hooks, so every visible period has one set of subscriptions.
 */
package app.chat.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import app.chat.ui.ShowChatFragmentTask;
import app.logging.ViewUtils;

import apm.network.UiChecks;

import background.tasks.TaskRunner;

import baseui.ToolbarFragment;

import cache.MemoryCache;
import cache.UserStepsManager;

import com.instabug.chat.R;
import com.instabug.chat.ui.ChatActivity;

import instabug.core.PlaceholderKey;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import message.Chat;

import messaging.GpxDocument;

import presentation.AnnouncementBase;

import provider.BitmapScaler;

import reactive.scheduler.UiSchedulers;
import reactive.stream.EventStream;
import reactive.subject.EventSubject;
import reactive.subscription.Cancellable;

import app.compose.visibility.ComposeHelpers;

@SuppressLint( { "ERADICATE_FIELD_NOT_INITIALIZED" })
public class ChatsFragment extends ToolbarFragment implements ChatsView, AdapterView.OnItemClickListener {
    public static final int INITIAL_MODE = 0;
    // Built in initViews over the current chat list; ChatsPresenter.refreshList later replaces its
    // chats and calls notifyDataSetChanged.
    public HelpItemsProvider adapter;
    // Starts empty in onCreate and is replaced wholesale by each refreshList, kept in step with
    // adapter.chats.
    public ArrayList<Chat> chats;
    // Set only when the hosting activity is a ChatActivity, so onItemClick can cast it back to
    // ChatActivity; otherwise it stays null and row taps do nothing.
    public ChatsCallback listener;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_fragment_chats;
    }

    @Override
    public final String getTitle() {
        // The localized conversations string is the default, handed to resolvePlaceholder together
        // with the list-title key.
        return BitmapScaler.resolvePlaceholder(PlaceholderKey.CONVERSATIONS_LIST_TITLE, getLocalizedString(R.string.instabug_str_conversations));
    }

    @Override
    public final void initViews(View view) {
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_right);
        if (imageButton != null) {
            // 8 is View.GONE, so the right toolbar button is hidden and takes no layout space.
            imageButton.setVisibility(8);
        }
        ListView listView = (ListView) view.findViewById(R.id.instabug_lst_chats);
        if (listView != null) {
            listView.setOnItemClickListener(this);
            HelpItemsProvider adapter = new HelpItemsProvider(this.chats);
            this.adapter = adapter;
            listView.setAdapter(adapter);
        }
        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_left);
        if (imageButton2 != null) {
            // Tags the left toolbar button as the close button and gives it a localized content
            // description for screen readers.
            imageButton2.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
            imageButton2.setContentDescription(getLocalizedString(R.string.ibg_chats_conversations_close_content_description));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment instance survives configuration changes, so the chat list and presenter
        // built below are not rebuilt on rotation.
        setRetainInstance(true);
        if (getActivity() != null && (getActivity() instanceof ChatActivity)) {
            this.listener = (ChatsCallback) getActivity();
        }
        // Stored in the inherited presenter field, which onStart and onStop cast back to
        // ChatsPresenter.
        this.presenter = new ChatsPresenter(this);
        this.chats = new ArrayList<>();
    }

    @Override
    public final void onDetachPresenter() {
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ChatsCallback listener = this.listener;
        if (listener != null) {
            // The row's Chat comes from the adapter, and only its id is passed on to the
            // activity's presenter.
            String chatId = ((Chat) adapterView.getItemAtPosition(position)).id;
            AnnouncementBase chatPresenter = ((ChatActivity) listener).presenter;
            // The activity's presenter may be null, in which case the tap is ignored.
            if (chatPresenter != null) {
                ((ShowChatFragmentTask) chatPresenter).showChatFragment(chatId);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnnouncementBase basePresenter = this.presenter;
        if (basePresenter != null) {
            ChatsPresenter chatsPresenter = (ChatsPresenter) basePresenter;
            // A fresh subject is created on every start, so events emitted before this point are
            // not replayed.
            chatsPresenter.throttler = new EventSubject();
            // Bursts of cache or message events collapse into one: events at 0, 100 and 200 ms
            // produce a single delivery at 500 ms, on the main thread.
            EventStream stream = chatsPresenter.throttler.debounce( 300 , TimeUnit.MILLISECONDS).observeOn(UiSchedulers.mainThread());
            ChatsRefreshObserver observer = new ChatsRefreshObserver( 0, chatsPresenter);
            stream.subscribe(observer);
            // Kept on the presenter so onStop can cancel it.
            chatsPresenter.subscription = observer;
            try {
                UserStepsManager.getInstance().subscribe(chatsPresenter);
            } catch (IllegalArgumentException e) {
                ViewUtils.logError("ChatsPresenter", "Couldn't subscribe to cache");
                ComposeHelpers.reportNonFatal( 0, "Couldn't subscribe to cache", e);
            }
            GpxDocument gpxDocument = GpxDocument.getInstance();
            // Guards against adding the presenter twice if onStart runs again without a matching
            // removal.
            if (!gpxDocument.listeners.contains(chatsPresenter)) {
                gpxDocument.listeners.add(chatsPresenter);
            }
            // Loads the list at once instead of waiting for the first event.
            chatsPresenter.refreshList();
        }
        if (UiChecks.shouldPostDelayed()) {
            // Runs TaskRunner(2, this) 300 ms later, and only when UiChecks.shouldPostDelayed
            // allows it.
            new Handler().postDelayed(new TaskRunner( 2, this), 300);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnnouncementBase basePresenter = this.presenter;
        if (basePresenter != null) {
            ChatsPresenter chatsPresenter = (ChatsPresenter) basePresenter;
            UserStepsManager manager = UserStepsManager.getInstance();
            // The presenter is removed only if the named cache still exists; a missing cache is
            // skipped.
            if (manager.getCache("chats_memory_cache") != null) {
                MemoryCache memoryCache = manager.getCache("chats_memory_cache");
                if (memoryCache != null) {
                    memoryCache.listeners.remove(chatsPresenter);
                }
            }
            GpxDocument.getInstance().listeners.remove(chatsPresenter);
            Cancellable subscription = chatsPresenter.subscription;
            // Cancels only a live subscription, so a second stop does not cancel twice.
            if (subscription != null && !subscription.isCancelled()) {
                chatsPresenter.subscription.cancel();
            }
        }
    }
}
