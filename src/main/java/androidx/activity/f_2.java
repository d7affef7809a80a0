/*
 * Bundles many unrelated deferred actions into one Runnable. The mode given at construction picks
 * a branch in run, and b holds the object that branch acts on, cast to the type that branch
 * expects, so a mismatched mode and target fails with ClassCastException when run. Some branches
 * repost this same instance to keep running, as the list auto-scroll branch does each animation
 * frame. Two branches are split into helpers: c flushes a value posted to a LiveData, and d with b
 * reads Room's invalidated tables and notifies observers.
 */
package androidx.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.apm.APMPlugin;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.bug.view.InstabugThanksActivity;

import app.dispatch2.v0_2;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

import app.telemetry.v1_2;

import s3.d1_2;

import instabug.core.j0_2;

public final class f_2 implements Runnable {
    public final int a;
    public final Object b;

    public f_2(int mode, Object target) {
        this.a = mode;
        this.b = target;
    }

    /**
     * The trailing int is not stored, so this overload behaves exactly like the two-argument one.
     */
    public f_2(int mode, Object target, int ignored) {
        this.a = mode;
        this.b = target;
    }

    /**
     * The value is taken and holder.mPendingData is reset to LiveData.NOT_SET in one locked step, so no write can slip
     * between the read and the reset. holder.setValue then runs after holder.mDataLock is released.
     */
    private void c() {
        LiveData holder = (LiveData) this.b;
        Object pending;
        synchronized (holder.mDataLock) {
            pending = holder.mPendingData;
            holder.mPendingData = LiveData.NOT_SET;
        }
        // Only the value in mPendingData at the moment of the locked read reaches setValue; any
        // earlier value that was overwritten before this run is never delivered.
        holder.setValue(pending);
    }

    /**
     * Reads the invalidation log under the read lock. It returns early when ensureInitialization is false,
     * when no refresh was flagged, or when the database is in a transaction.
     */
    private void d() {
        androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.b;
        // The lock is held across the checks and the log read, and the outer finally releases it
        // on every path, the early returns included.
        Lock readLock = tracker.getDatabase$room_runtime_release().getCloseLock$room_runtime_release();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
        readLock.lock();
        Set set;
        try {
            if (!tracker.ensureInitialization$room_runtime_release()) {
                return;
            }
            // compareAndSet both tests and clears the flag, so of two concurrent runs only one
            // goes on to read the log.
            if (!tracker.getPendingRefresh().compareAndSet(true, false)) {
                return;
            }
            // If a transaction is already open the refresh is dropped, and pendingRefresh is
            // already false at this point, so the log is read again only after another refresh is
            // flagged.
            if (tracker.getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase().inTransaction()) {
                return;
            }
            // setTransactionSuccessful is reached only if b() returns normally. endTransaction runs on every path.
            androidx.sqlite.db.SupportSQLiteDatabase database = tracker.getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase();
            database.beginTransactionNonExclusive();
            try {
                set = b();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (IllegalStateException ignored) {
            set = kotlin.collections.SetsKt.emptySet();
        } catch (SQLiteException ignored) {
            set = kotlin.collections.SetsKt.emptySet();
        } finally {
            readLock.unlock();
        }
        // Observers are called after the read lock is gone, under the observer map. Each one receives the
        // same set.
        if (!set.isEmpty()) {
            synchronized (tracker.getObserverMap$room_runtime_release()) {
                Iterator it = tracker.getObserverMap$room_runtime_release().iterator();
                while (true) {
                    o.e_2 entries = (o.e_2) it;
                    if (!entries.hasNext()) {
                        break;
                    }
                    ((z4.r_2) ((Map.Entry) entries.next()).getValue()).a(set);
                }
            }
        }
    }

    /**
     * Collects the ids in column 0 of every log row with invalidated = 1, then runs the cleanup
     * statement. d calls it inside the transaction it opens, so reading the ids and running the
     * cleanup commit or roll back together.
     */
    public final Set b() {
        androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.b;
        Set ids = kotlin.collections.SetsKt.createSetBuilder();
        Cursor cursor = tracker.getDatabase$room_runtime_release().query(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Throwable error) {
            // The cursor is passed to closeFinally on both paths, with the error on failure, and the
            // error is rethrown.
            kotlin.io.CloseableKt.closeFinally(cursor, error);
            throw error;
        }
        kotlin.io.CloseableKt.closeFinally(cursor, null);
        // The set builder removes duplicates, so an id found in several rows is reported once.
        Set built = kotlin.collections.SetsKt.build(ids);
        // The cleanup statement runs only when at least one id was found. A null one then fails, but with no
        // ids it is never needed.
        if (!built.isEmpty()) {
            if (tracker.getCleanupStatement$room_runtime_release() == null) {
                throw new IllegalStateException("Required value was null.");
            }
            androidx.sqlite.db.SupportSQLiteStatement statement = tracker.getCleanupStatement$room_runtime_release();
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            statement.executeUpdateDelete();
        }
        return built;
    }

    @Override
    public final void run() {
        // skip is read only by the hover replay branch, mode 5.
        boolean skip = true;
        switch (this.a) {
            case 0:
                try {
                    // Only an IllegalStateException whose message is exactly the state-loss text
                    // is swallowed; any other message is rethrown.
                    l_2.access$001((l_2) this.b);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            case 1:
                v0_2 actionBar = (v0_2) this.b;
                Window.Callback windowCallback = actionBar.b;
                // stopDispatchingItemsChanged() before the rebuild and startDispatchingItemsChanged() in finally bracket the menu changes, even if a
                // callback throws.
                Menu menu = actionBar.s();
                androidx.appcompat.view.menu.MenuBuilder menuImpl = menu instanceof androidx.appcompat.view.menu.MenuBuilder ? (androidx.appcompat.view.menu.MenuBuilder) menu : null;
                if (menuImpl != null) {
                    menuImpl.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either callback refuses, the menu is cleared again, so no partly built
                    // items stay in it.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuImpl != null) {
                        menuImpl.startDispatchingItemsChanged();
                    }
                }
            case 2:
                i.b_2 drawable = (i.b_2) this.b;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 3:
                v1_2 widget = (v1_2) this.b;
                widget.l = null;
                widget.drawableStateChanged();
                return;
            case 4:
                ((Toolbar) this.b).v();
                return;
            case 5:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.b;
                // Any other queued copy of this runnable is removed so the simulated event is sent
                // once.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.previousMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is TOOL_TYPE_MOUSE; action 1 is ACTION_UP and 10 is
                    // ACTION_HOVER_EXIT.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    // No event is replayed after a touch up, or after a mouse up or hover exit.
                    // Example: a mouse ACTION_HOVER_MOVE (7) passes and is replayed as 7, while a
                    // touch ACTION_MOVE (2) passes and is replayed as 2.
                    if (!isMouse ? actionMasked != 1 : actionMasked != 10 && actionMasked != 1) {
                        skip = false;
                    }
                    if (!skip) {
                        // Hover move (7) and hover enter (9) are replayed as hover move, every
                        // other action as move (2), stamped with relayoutTime.
                        androidComposeView.sendSimulatedEvent(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : 2, androidComposeView.relayoutTime, false);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                w3.i_2 scrollHelper = (w3.i_2) this.b;
                // Mode 6 is one frame of list auto-scrolling: o marks scrolling as active, and the
                // branch reposts itself each frame until o is cleared.
                if (scrollHelper.o) {
                    if (scrollHelper.m) {
                        scrollHelper.m = false;
                        w3.a_2 starter = scrollHelper.a;
                        // On the first frame after a start, the timing is reset: both timestamps
                        // become now, g is cleared to -1 and h is set to 0.5.
                        long startTime = starter.e = AnimationUtils.currentAnimationTimeMillis();
                        starter.g = -1L;
                        starter.f = startTime;
                        starter.h = 0.5F;
                    }
                    w3.a_2 scroller = scrollHelper.a;
                    // Scrolling stops once g is set and more than i ms have passed after it, or
                    // when scrollHelper.f() returns false.
                    if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !scrollHelper.f()) {
                        scrollHelper.o = false;
                        return;
                    }
                    if (scrollHelper.n) {
                        scrollHelper.n = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is ACTION_CANCEL; the target view gets one cancel event, only
                        // on the first frame after n was set.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0, 0, 0);
                        scrollHelper.c.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    if (scroller.f == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.a(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - scroller.f;
                    scroller.f = currentAnimationTimeMillis;
                    // value*4 - 4*value^2 is 4v(1-v), which peaks at 1 when v is 0.5. Example:
                    // elapsed 16 ms, v 0.5 and d 10 give 16 * 1 * 10 = 160.
                    int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                    androidx.core.widget.ListViewCompat.scrollListBy(scrollHelper.q, delta);
                    View view = scrollHelper.c;
                    WeakHashMap weakHashMap = d1_2.a;
                    // Reposting this instance on the next animation frame keeps the loop going
                    // until o is cleared.
                    androidx.core.view.ViewCompat.postOnAnimation(view, this);
                    return;
                }
                return;
            case 7:
                ((androidx.customview.widget.ViewDragHelper) this.b).setDragState(0);
                return;
            case 8:
                a0.t_2.w(this.b);
                SystemClock.uptimeMillis();
                throw null;
            case 9:
                c();
                return;
            case 11:
                d();
                return;
            case 12:
                ViewPager viewPager = (ViewPager) this.b;
                // The pager is put back to idle (scroll state 0) before it repopulates its pages.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 13:
                Worker worker = (Worker) this.b;
                try {
                    // Every Throwable, Errors included, goes to worker.mFuture.setException, so worker.mFuture is always
                    // completed one way or the other.
                    androidx.work.ListenableWorker.Result result = worker.doWork();
                    worker.mFuture.set(result);
                    return;
                } catch (Throwable error) {
                    worker.mFuture.setException(error);
                    return;
                }
            case 14:
                v6.k_2 loader = ((v6.g_2) this.b).c;
                loader.n(loader.A);
                return;
            case 15:
                ((com.google.android.gms.tasks.TaskCompletionSource) this.b).trySetException(new IOException("TIMEOUT"));
                return;
            case 16:
                im.a_2 timedLock = (im.a_2) this.b;
                Object monitor = timedLock.a;
                // Under the lock's monitor, if b() still reports it held, d() is called, and if it
                // is still held after that, c is forced to 1 and e() runs.
                synchronized (monitor) {
                    if (timedLock.b()) {
                        String.valueOf(timedLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        timedLock.d();
                        if (timedLock.b()) {
                            timedLock.c = 1;
                            timedLock.e();
                        }
                    }
                }
                return;
            case 17:
                // The null check and the listener call both happen under lock c, so d is read once
                // under one lock hold.
                synchronized (((jm.p_2) this.b).c) {
                    com.google.android.gms.tasks.OnCanceledListener cancelListener = (com.google.android.gms.tasks.OnCanceledListener) ((jm.p_2) this.b).d;
                    if (cancelListener != null) {
                        cancelListener.onCanceled();
                    }
                }
                return;
            case 18:
                rl.q_2 settler = (rl.q_2) this.b;
                // b is cleared first. If the drag helper is absent or continueSettling(true) is false, state 2
                // (STATE_SETTLING) is finalized with setStateInternal(c). Otherwise settler.c(c) runs again.
                settler.b = false;
                androidx.customview.widget.ViewDragHelper dragHelper = ((BottomSheetBehavior) settler.a).viewDragHelper;
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settler.a;
                    if (bottomSheetBehavior.state == 2) {
                        bottomSheetBehavior.setStateInternal(settler.c);
                        return;
                    }
                    return;
                }
                settler.c(settler.c);
                return;
            case 19:
                View inputView = (View) this.b;
                ((InputMethodManager) inputView.getContext().getSystemService("input_method")).showSoftInput(inputView, 1);
                return;
            case 20:
                zo.n_2 fetcher = (zo.n_2) this.b;
                if (!fetcher.a()) {
                    return;
                }
                zo.k_2 throttle = fetcher.o.b();
                fetcher.n.getClass();
                // While the current time is before throttle.b, no fetch starts and fetcher.g()
                // runs instead.
                if (new Date(System.currentTimeMillis()).before(throttle.b)) {
                    fetcher.g();
                    return;
                }
                qo.c_2 idSource = (qo.c_2) fetcher.i;
                com.google.android.gms.tasks.Task firstTask = idSource.d();
                com.google.android.gms.tasks.Task secondTask = idSource.c();
                // whenAllComplete completes even if either id task fails, so a failure reaches the
                // continuation on executor f instead of skipping it.
                com.google.android.gms.tasks.Task combined = com.google.android.gms.tasks.Tasks.whenAllComplete(firstTask, secondTask);
                com.batch.android.m0.o_2 continuation = new com.batch.android.m0.o_2(fetcher, firstTask, secondTask, 8);
                ScheduledExecutorService scheduledExecutorService = fetcher.f;
                com.google.android.gms.tasks.Task continueWithTask = combined.continueWithTask(scheduledExecutorService, continuation);
                // A second whenAllComplete wraps the continuation's task so the final step runs on
                // f even when that task fails.
                com.google.android.gms.tasks.Tasks.whenAllComplete(continueWithTask).continueWith(scheduledExecutorService, new androidx.fragment.app.f_2(11, fetcher, continueWithTask));
                return;
            case 21:
                // Nothing happens unless ay.c_2.c0() returns non-null; an exception from the task
                // goes to executor.b's c instead of leaving run.
                if (ay.c_2.c0() != null) {
                    nq.e_2 sessionHandler = (nq.e_2) ((APMPlugin) this.b).sessionHandler;
                    i90.c_2 task = new i90.c_2(1, sessionHandler);
                    androidx.activity.result.k_2 executor = sessionHandler.d;
                    try {
                        task.o();
                        return;
                    } catch (Exception error) {
                        ((rx.a_2) executor.b).c(error);
                        return;
                    }
                }
                return;
            case 22:
                ty.c_2 syncTask = (ty.c_2) this.b;
                ((y5.v_2) syncTask.a).d();
                syncTask.j();
                return;
            case 23:
                // A session is started only when none is current, and the whole check, create and
                // notify sequence holds APMPlugin.lock, so two concurrent runs cannot both create
                // one.
                synchronized (APMPlugin.lock) {
                    gu.b_2 holder = (gu.b_2) this.b;
                    if (((nq.e_2) ((nq.d_2) holder.b).c).b() == null) {
                        nq.e_2 handler = (nq.e_2) ((nq.d_2) holder.b).c;
                        y5.c_2 store = handler.c;
                        iy.a_2 element = (iy.a_2) ((nq.d_2) holder.b).b;
                        yp.e_2 newSession = (yp.e_2) ((androidx.activity.result.k_2) store.a).m(new wp.c_2(store, element, 0));
                        synchronized (handler) {
                            // Field g is guarded by the handler's own monitor, separately from the
                            // global lock.
                            handler.g = newSession;
                        }
                        yp.e_2 session = ((nq.e_2) ((nq.d_2) holder.b).c).b();
                        if (session != null) {
                            nq.e_2 currentHandler = (nq.e_2) ((nq.d_2) holder.b).c;
                            if ("1".equals(session.a)) {
                                fq.c_2 listener = currentHandler.b;
                                if (listener != null) {
                                    listener.i();
                                }
                            }
                            ((nq.e_2) ((nq.d_2) holder.b).c).c();
                            y5.c_2 sessionStore = ((nq.e_2) ((nq.d_2) holder.b).c).c;
                            String sessionId = session.a;
                            yp.e_2 storedSession = (yp.e_2) ((androidx.activity.result.k_2) sessionStore.a).m(new wp.a_2(sessionStore, sessionId, 1));
                            // Observers are iterated through an unmodifiable view, and each
                            // receives the new session and the copy read back from the store by
                            // its id.
                            Iterator iterator = Collections.unmodifiableCollection((Set) gq.e_2.Q0().b).iterator();
                            while (iterator.hasNext()) {
                                ((nq.a_2) iterator.next()).onNewSessionStarted(session, storedSession);
                            }
                        }
                    } else {
                        ((nq.e_2) ((nq.d_2) holder.b).c).e.getClass();
                        tq.a_2.e("Attempted to start session while another session is already running. Skipping..");
                    }
                }
                return;
            case 24:
                su.c_2 state = ((com.instabug.bug.f_2) this.b).b;
                // A null state is logged and ignored. Otherwise the state is saved in settings and
                // core state, DISABLED stops with STOP_DELETE, any other value calls p(), and both
                // paths end with the same two refresh calls.
                if (state == null) {
                    ay.h_2.I0("IBG-BR", "state object passed to LanvaLin.setState() is null");
                    return;
                }
                ay.h_2.D("IBG-BR", "setState: " + state);
                oq.b_2.N().getClass();
                ur.b_2 settings = ur.b_2.a();
                if (settings != null) {
                    settings.j = state;
                }
                j0_2.h().c("BUG_REPORTING", state);
                if (state == su.c_2.DISABLED) {
                    ev.g_2.v().o(sx.f_2.STOP_DELETE);
                } else {
                    s0.d1_2.m().p();
                }
                cx.l_2.h().c(kr.b_2.b);
                wx.d_2.g().k();
                return;
            case 25:
                ((com.instabug.bug.i_2) this.b).b.getClass();
                oq.b_2.N().getClass();
                ur.b_2.a();
                ((com.instabug.bug.i_2) this.b).b.a = null;
                ((com.instabug.bug.i_2) this.b).b.getClass();
                // After field a of b is cleared, k(false) is called only when rs.a_2.d() is
                // non-null.
                if (rs.a_2.d() != null) {
                    rs.a_2.d().k(false);
                }
                return;
            case 26:
                nr.b_2 onboardingView = ((nr.d_2) this.b).c;
                // c is cast to OnboardingActivity, so a view of any other type fails here; with no
                // view attached nothing happens.
                if (onboardingView != null) {
                    ((OnboardingActivity) onboardingView).finish();
                    return;
                }
                return;
            case 27:
                ((AnimationDrawable) this.b).start();
                return;
            case 28:
                ur.b_2 reportSettings = a0.t_2.u();
                // With no settings, the thanks screen defaults to shown, and it also needs
                // kr.b_2.b.f() to be false. When both hold but the fragment has no activity,
                // neither the screen nor fragment.A() runs.
                boolean showThanks = reportSettings != null ? reportSettings.m : true;
                cs.d_2 fragment = (cs.d_2) this.b;
                if (showThanks && !kr.b_2.b.f()) {
                    l_2 activity = fragment.getActivity();
                    if (activity != null) {
                        activity.startActivityForResult(new Intent(activity, InstabugThanksActivity.class), 3940);
                        return;
                    }
                    return;
                }
                fragment.A();
                return;
            default:
                ((ns.b_2) this.b).getClass();
                if (pz.e_2.y() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) pz.e_2.y().b;
                    // The token is sent only until the stored flag is true; missing preferences,
                    // or no stored flag, let the send go ahead.
                    if (sharedPreferences != null && sharedPreferences.getBoolean("ibc_is_push_notification_token_sent", false)) {
                        return;
                    }
                }
                String pushNotificationToken = ay.c_2.b0();
                os.e_2 service = os.e_2.a();
                rq.b_2 callback = new rq.b_2(6, null);
                // The request is built and sent on the calling thread while holding the service's
                // monitor, and only when a token exists; a null token does nothing.
                synchronized (service) {
                    if (pushNotificationToken != null) {
                        ry.d_2 requestBuilder = new ry.d_2();
                        requestBuilder.b = "/push_token";
                        requestBuilder.c = "POST";
                        requestBuilder.b(new ry.h_2("push_token", pushNotificationToken));
                        ry.f_2 request = requestBuilder.c();
                        service.a.doRequestOnSameThread(1, request, new mr.a_2(callback, 1));
                    }
                }
                return;
        }
    }
}
