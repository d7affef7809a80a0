/*
 * Packs many small deferred jobs into a single Runnable: the kind field picks a branch in run, and
 * the three Object slots carry that branch's inputs, cast back to their real types on entry.
 * Branches cover typeface delivery, hand-off of values to receivers, future completion, map
 * feature queries, lifecycle replay, header fling animation, view attachment, attachment download,
 * user event logging and user attribute syncing. Kind 2 shows how jobs chain: it runs a Callable
 * on the current thread, then posts a kind 1 job to the Handler in first, so the receiver gets the
 * value on that handler's thread.
 */
package dispatch;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TimeUtils;
import com.mapbox.maps.RenderedQueryGeometry;
import com.mapbox.maps.RenderedQueryOptions;
import com.mapbox.maps.ScreenBox;

import attachments.AttachmentLoader;
import attachments.DownloadCallback;
import callbacks.Receiver;
import app.cluster.ClusterLayer;
import app.cluster.FeaturesCallback;
import instabug.core.CacheManager;
import instabug.core.FeatureState;
import instabug.core.SdkCore;
import instabug.core.SqlDatabase;
import diagnostics.FontCallbackHolder;
import download.DownloadHelper;
import forwarding.CallbackForwarder;
import futures.AsyncResult;
import header.HeaderScrollBehavior;
import layout.ViewAttacher;
import lifecycle.LifecycleHost;
import lifecycle.SupportLifecycleHost;
import app.logging.UserEventManager;
import app.logging.ViewUtils;
import app.marker2.MapMarker;
import message.MessageData;
import network.Handler2;
import network.NetworkRequest2;
import app.prefs2.LongPreferenceStore;
import remote.RemoteCall;
import remote.RemoteResponse;
import settings.SettingsManager;
import storage.UserPreferences;
import app.create.support.AppUtils;
import app.surveys.AppHelpersKt;
import tasks.RequestCallback;
import tasks.TaskId;
import text.TypefaceTarget;
import app.ui.Continuation;
import user.UserEventLogs;
import user.UserManager;
import views.ViewHelper;
import work.CompletionListener;
import work.StartToken;
import work.TaskManager;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

public final class DispatchRunnable implements Runnable {
    /**
     * Inputs for the selected branch; each branch casts them to its own types, so pairing a kind
     * with the wrong slot contents fails with ClassCastException when the job runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public void run() {

        // Shared scratch values: loadedObject stays null unless a branch loads it, which case 2
        // relies on when the call throws and cases 9 and 10 rely on when there is no saved state.
        Object loadedObject = null;
        boolean boolResult = true;

        switch (kind) {
            case 0: {
                FontCallbackHolder dispatcher = (FontCallbackHolder) this.second;
                Typeface typeface = (Typeface) third;
                // The holder's current target may be null, in which case the typeface is dropped
                // without error.
                TypefaceTarget result = (TypefaceTarget) dispatcher.payload;
                if (result != null) {
                    result.applyTypeface(typeface);
                }
                break;
            }
            // Delivery half of kind 2: it runs on the handler's thread and passes the value, which
            // may be null, straight to the receiver.
            case 1: {
                Receiver callback = (Receiver) this.second;
                Object result = third;

                callback.accept(result);

                break;
            }
            case 2: {
                try {
                    Callable callable = (Callable) this.second;
                    loadedObject = callable.call();
                } catch (Exception e) {
                    // a failed call hands null to the receiver
                }

                // The receiver is not called here; the result is wrapped in a kind 1 job and
                // posted to the handler in first, so the callback runs on that handler's thread
                // rather than the calling one.
                Receiver callback = (Receiver) third;

                Handler executor = (Handler) this.first;
                executor.post(new DispatchRunnable(this, callback, loadedObject, 1));

                break;
            }
            case 3: {
                // The future's Boolean outcome is reported to the listener together with the task
                // id from third.
                AsyncResult completionFuture = (AsyncResult) this.first;
                try {
                    boolResult = (Boolean) completionFuture.get();
                } catch (InterruptedException | ExecutionException e) {
                    // the result stays true when the future fails
                }

                ((CompletionListener) this.second).onCompleted((TaskId) this.third, boolResult);

                break;
            }

            case 4: {
                // Hands the start token and database to the task manager's processor to begin
                // work.
                SqlDatabase db = (SqlDatabase) this.first;
                StartToken cont = (StartToken) this.third;

                ((TaskManager) this.second).processor.start(cont, db);
                break;
            }
            case 5: {
                // Forwards a successful response to the wrapped delegate on whichever thread runs
                // this job; case 6 is the failure counterpart with the same call object.
                RemoteCall args = (RemoteCall) this.second;
                RemoteResponse frame = (RemoteResponse) this.third;

                ((CallbackForwarder) this.first).delegate.onResponse(args, frame);
                break;
            }
            case 6: {
                RemoteCall args = (RemoteCall) this.second;
                Throwable error = (Throwable) this.third;

                ((CallbackForwarder) this.first).delegate.onFailure(args, error);
                break;
            }
            case 7: {
                // Queries rendered features inside the screen box on both cluster layers; results
                // go to a kind 0 FeaturesCallback carrying the continuation from first.
                ScreenBox screenBox = (ScreenBox) this.third;

                ((ClusterLayer) this.second).mapboxMap.queryRenderedFeatures(
                        new RenderedQueryGeometry(screenBox),
                        new RenderedQueryOptions(
                                AppUtils.listOfItems(
                                        new String[]{
                                                "clustered_text_layer", "unclustered_layer"}),
                                null), new FeaturesCallback(0, (Continuation) first));
                break;
            }

            case 8: {
                ScreenBox screenBox = (ScreenBox) this.third;
                // Same query as case 7 but limited to the marker's own layer and handled by a kind
                // 1 FeaturesCallback.
                Continuation continuation = (Continuation) this.first;

                ((MapMarker) this.second).mapbox.queryRenderedFeatures(
                        new RenderedQueryGeometry(screenBox),
                        new RenderedQueryOptions(
                                AppUtils.singletonListOf(
                                        ((MapMarker) this.second).layerId),
                                null), new FeaturesCallback(1, continuation));
                break;
            }
            case 9: {

                // The string in third is the key under which this component's saved state is filed
                // in the host's bundle.
                LifecycleHost lifecycle = (LifecycleHost) this.first;

                LifecycleCallback component = (LifecycleCallback) this.second;
                String containerId = (String) this.third;

                // Replays lifecycle steps up to the host's current state, in ascending order, so a
                // component added late still sees each earlier step in sequence. State 3, for
                // example, calls onCreate, onStart and onResume. State 0 calls nothing.
                if (lifecycle.state > 0) {
                    Bundle dest = lifecycle.savedState;
                    if (dest != null) {
                        // Null if the host has no saved state or none under this id; onCreate still runs
                        // with null.
                        loadedObject = dest.getBundle(containerId);
                    }
                    component.onCreate((Bundle) loadedObject);
                }

                // State 1 stops after onCreate; 4 adds onStop and 5 adds onDestroy, so a component
                // added to a host already at state 5 runs all five callbacks back to back.
                if (lifecycle.state >= 2) {
                    component.onStart();
                }
                if (lifecycle.state >= 3) {
                    component.onResume();
                }
                if (lifecycle.state >= 4) {
                    component.onStop();
                }
                if (lifecycle.state >= 5) {
                    component.onDestroy();
                }
                break;
            }
            case 10: {

                // Same replay as case 9 for the support host type; a change to the order or
                // thresholds in one branch needs the same change in the other.
                SupportLifecycleHost stateStack = (SupportLifecycleHost) this.first;
                LifecycleCallback callback = (LifecycleCallback) this.second;
                String composableKey = (String) this.third;

                if (stateStack.state > 0) {

                    Bundle outState = stateStack.savedState;
                    if (outState != null) {
                        loadedObject = outState.getBundle(composableKey);
                    }

                    callback.onCreate((Bundle) loadedObject);
                }

                if (stateStack.state >= 2) {
                    callback.onStart();
                }
                if (stateStack.state >= 3) {
                    callback.onResume();
                }
                if (stateStack.state >= 4) {
                    callback.onStop();
                }
                if (stateStack.state >= 5) {
                    callback.onDestroy();
                }

                break;
            }
            case 11: {
                // Advances the header fling and reposts itself while the scroller is still running
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.second;
                View child = (View) this.third;

                // A null child ends the animation at once without reposting.
                if (child != null) {

                    // first must be a HeaderScrollBehavior that is also an
                    // AppBarLayout.BaseBehavior, and child an AppBarLayout, or the end-of-fling
                    // casts fail.
                    OverScroller scroller = ((HeaderScrollBehavior) this.first).scroller;
                    if (scroller != null) {
                        // While the scroller still reports movement, the header moves to its
                        // current Y and this same instance is reposted for the next animation
                        // frame, reusing its slots each time.
                        if (scroller.computeScrollOffset()) {
                            ((HeaderScrollBehavior) this.first).setHeaderOffset(coordinatorLayout, child, ((HeaderScrollBehavior) this.first).scroller.getCurrY());

                            ViewHelper.postOnAnimation(child, this);
                        } else {

                            ((AppBarLayout.BaseBehavior) this.first).B(coordinatorLayout, (AppBarLayout) child);

                            // Runs only on the final frame, after the scroller reports it has
                            // finished, and only when the bar's k flag is set.
                            if (((AppBarLayout) child).k) {
                                int currentOffset = AppBarLayout.BaseBehavior.y(coordinatorLayout);

                                ((AppBarLayout) child).e(((AppBarLayout) child).f(currentOffset));
                            }

                        }
                    }

                }
                break;
            }
            case 12: {
                // The view in second is attached to the frame layout in third through the attacher
                // in first.
                FrameLayout mParent = (FrameLayout) this.third;
                View view  = (View) this.second;

                ((ViewAttacher) this.first).attach(view, mParent);
                break;
            }
            case 13: {
                // The download starts only when the message has a URL; completion comes back
                // through a kind 0 DownloadCallback holding this job.
                String url = ((MessageData) this.second).url;
                if (url != null) {
                    DownloadHelper.start(DownloadHelper.createTarget(((AttachmentLoader) this.first).source, url), new DownloadCallback(0, this));
                }
                break;
            }
            case 14: {
                String key = (String) this.second;

                AppHelpersKt[] parameters = (AppHelpersKt[]) this.third;

                // Nothing is recorded unless the user events feature is enabled in the cache
                // manager.
                if (CacheManager.getInstance().getFeatureState("USER_EVENTS") != FeatureState.ENABLED) {
                    break;
                }

                // Each call records one event stamped with the current time and every parameter in
                // order; an empty array gives an event with no params.
                UserEventLogs userEventLogs = new UserEventLogs();
                userEventLogs.eventIdentifier = key;
                userEventLogs.timestamp = System.currentTimeMillis();

                for (AppHelpersKt parameter : parameters) {
                    userEventLogs.params.add(parameter);
                }

                // Keeps the list from growing past 1000 here: at 1000 entries the oldest, at index
                // 0, is removed before the new one is appended.
                if (((UserEventManager) this.first).events.size() >= 1000) {
                    ((UserEventManager) this.first).events.remove(0);
                }
                ((UserEventManager) this.first).events.add(userEventLogs);

                // Counts events per identifier since the last flush: the first event under a key
                // stores 1, and a third with the same key stores 3.
                Integer oldCount = (Integer) ((UserEventManager) this.first).eventsByIdentifier.get((String) this.second);

                if (oldCount != null) {
                    int count2 = oldCount + 1;
                    ((UserEventManager) this.first).eventsByIdentifier.put((String) this.second, count2);
                } else {
                    ((UserEventManager) this.first).eventsByIdentifier.put((String) this.second, 1);
                }

                // The user id and anonymity flag are resolved once here and applied to every count
                // flushed below.
                UserEventManager userEventManager2 = (UserEventManager) this.first;
                String str;
                if (UserManager.cachedUuid != null) {
                    str = UserManager.cachedUuid;
                } else {
                    // first use: create the user id and store it
                    UserManager.cachedUuid = UserManager.uuidGenerator.generate();
                    String uuid = UserManager.cachedUuid;
                    SettingsManager.getInstance();
                    UserPreferences.saveUuid(SettingsManager.getAppContext(), uuid);
                    str = UserManager.cachedUuid;
                }
                boolean isAnonymousUser = UserManager.isAnonymous();

                // Flushes only when the SDK has a context: each identifier's count is saved with
                // the user id and the negated anonymity flag, then the map is cleared so counts
                // restart. Without a context the counts stay and add up into the next flush.
                if (SdkCore.getContext() != null) {
                    ConcurrentHashMap map = userEventManager2.eventsByIdentifier;
                    try {

                        Iterator iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            UserEventManager.saveUserEvent((String) entry.getKey(), str, !isAnonymousUser, (Integer) entry.getValue());
                        }

                        map.clear();
                    } catch (Throwable th) {
                        ViewUtils.logWarning("IBG-Core", "Error: " + th.getMessage() + "while inserting user events");
                    }
                }

                break;
            }
            default: {
                // Any kind outside 0 to 14 lands here and syncs user attributes.
                SqlDatabase db = (SqlDatabase) this.first;
                NetworkRequest2 request = (NetworkRequest2) this.second;
                Handler2 callback = (Handler2) this.third;

                long currentTime = TimeUtils.currentTimeMillis();

                // syncs user attributes once the last sync is older than the TTL
                if (currentTime - ((LongPreferenceStore) db.preferences).getLong("key_user_attrs_last_sync") > ((LongPreferenceStore) db.preferences).getLong("key_user_attrs_ttl")) {

                    // With a TTL of 60000 and a last sync 90000 ms ago, 90000 > 60000, so a
                    // request is sent; at exactly 60000 nothing happens. A null request skips the
                    // call even when the data is stale.
                    if (request != null) {

                        NetworkManager client = (NetworkManager) db.networkManager;

                        // The response is handled by a kind 13 RequestCallback holding the
                        // database and the handler from third.
                        client.doRequest("CORE", 1, request, new RequestCallback(13, db, callback));
                    }

                }

                break;
            }
        }
    }

    /**
     * Parameters arrive in second, third, first order, unlike the four-argument constructor, so
     * callers must match the order of the constructor they pick.
     */
    public DispatchRunnable(Object second, Object third, Object first, int kind, int unused) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * Selects the branch in run; fixed at construction, so a reposted instance, as in case 11,
     * repeats the same branch.
     */
    public final int kind;
}
