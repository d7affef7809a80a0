/*
 * Stores a task number plus two untyped values, target and argument. On run it switches on the
 * number and casts both values to the types that case expects, so a mismatched pair fails with
 * ClassCastException only when run is called. Cases 0 to 6 do their work inline: deliver a bitmap,
 * run a task at lowered priority with errors logged, track the thread running a task, delay and
 * show an announcement, display an announcement, and schedule a snapshot. Case 3 and cases 7
 * onward, including default, only cast and forward both values to a static method of another
 * class.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.BatteryMonitorObserver;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.mapbox.common.LifecycleState;
import com.mapbox.common.MovementInfo;
import com.mapbox.common.MovementModeObserver;
import com.mapbox.common.battery.AndroidBatteryMonitor;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.LiveTrackingState;
import com.mapbox.common.movement.AndroidMovementMonitor;
import com.mapbox.maps.MapView;
import com.mapbox.maps.renderer.MapboxRenderer;
import com.mapbox.maps.renderer.RendererError;
import com.mapbox.maps.renderer.RendererSetupErrorListener;
import com.mapbox.maps.renderer.egl.EGLCore;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.a3_2;
import io.didomi.sdk.b6_2;
import io.didomi.sdk.d3_2;
import io.didomi.sdk.events.Event;
import io.didomi.sdk.f3_2;
import io.didomi.sdk.g3_2;
import io.didomi.sdk.gf_2;
import io.didomi.sdk.ii_2;
import io.didomi.sdk.ki_2;
import io.didomi.sdk.me_2;
import io.didomi.sdk.oi_2;
import io.didomi.sdk.qg_2;
import io.didomi.sdk.sf_2;
import io.didomi.sdk.xg_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

import cache.AnnouncementAssetsStore;
import app.compose.utils.SurveyUtils;
import database.DatabaseManager;
import app.executor.NamedThreadFactory;
import app.executor.TrackedThread;
import functions.SnapshotGetter;
import logging.Logger;
import manager.AnnouncementManager;
import model.AnnouncementItem;
import app.helpers2.PreferenceStore;
import presenter.AnnouncementDisplayTask;
import presenter.AnnouncementTrigger;
import presenter.AnnouncementView;
import scheduler.AnnouncementScheduler;
import snapshot.SnapshotHolder;
import instabug.core.SqlDatabase;

/**
 * Runnable that runs one of several tasks, selected by taskType, on a target and an argument.
 */
public final class MultiTaskRunnable implements Runnable {

    public final int taskType;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskType) {
            // Passes the bitmap on unchanged; target must be a BitmapReadyListener.
            case 0:
                ((BitmapReadyListener) target).onBitmapReady2((Bitmap) argument);
                break;
            case 1: {
                NamedThreadFactory factory = (NamedThreadFactory) target;
                Runnable task = (Runnable) argument;
                // Catching Throwable keeps a failing task from escaping the thread. The failure is
                // only logged with the factory's name.
                try {
                    // background thread priority
                    android.os.Process.setThreadPriority(10);
                    task.run();
                } catch (Throwable e) {
                    Logger.logError("IBG-Core", "Creating new thread (" + factory.name + ") threw an exception: " + e);
                }
                break;
            }
            case 2: {
                TrackedThread thread = (TrackedThread) target;
                Runnable task = (Runnable) argument;
                // runningThread points to this thread while the task runs. It is cleared only when
                // run returns normally, and a null task just sets and clears it.
                thread.runningThread = Thread.currentThread();
                if (task != null) {
                    task.run();
                }
                thread.runningThread = null;
                break;
            }
            case 3:
                SurveyPlugin.e((SurveyPlugin) target, (Context) argument);
                break;
            case 4: {
                AnnouncementItem item = (AnnouncementItem) argument;
                try {
                    // The 1000L multiplier makes the product a long, so large delays cannot
                    // overflow int. A 5 second delay sleeps 5000 ms.
                    Thread.sleep(item.settings.schedule.delay.seconds * 1000L);
                    AnnouncementScheduler.showAnnouncement(item);
                } catch (InterruptedException e) {
                    // Interruption skips showAnnouncement. Types 101 and 100 log their own
                    // message, and any other type breaks out without logging.
                    int type = item.type;
                    String message;
                    if (type == 101) {
                        message = "Something went wrong while scheduling update msg announcement";
                    } else {
                        if (type != 100) {
                            break;
                        }
                        message = "Something went wrong while scheduling what's new announcement";
                    }
                    Logger.logFailure("IBG-Surveys", message);
                }
                break;
            }
            case 5: {
                final AnnouncementTrigger trigger = (AnnouncementTrigger) target;
                AnnouncementItem item = (AnnouncementItem) argument;
                SurveyUtils.customizePrimaryColor(item);
                // The last-shown time is written only when the preferences object and its editor
                // both exist. apply stores it asynchronously.
                if (PreferenceStore.getAnnouncementsPrefs() != null) {
                    PreferenceStore store = PreferenceStore.getAnnouncementsPrefs();
                    long currentTimeMillis = TimeUtils.currentTimeMillis();
                    SharedPreferences.Editor editor = store.editor;
                    if (editor != null) {
                        editor.putLong("last_announcement_time", currentTimeMillis);
                        store.editor.apply();
                    }
                }
                AnnouncementView announcementView = (AnnouncementView) ((WeakReference) trigger.viewRef).get();
                // If the view has been collected, nothing below runs: no asset cleanup, no
                // showNext and no UI update.
                if (announcementView != null) {
                    if (item.type == 100) {
                        // For type 100, all rows of announcement_assets_table are deleted in one
                        // transaction. This runs while the AnnouncementAssetsStore class lock is
                        // held.
                        synchronized (AnnouncementAssetsStore.class) {
                            SqlDatabase db = DatabaseManager.getInstance().openDatabase();
                            try {
                                db.beginTransaction();
                                db.delete("announcement_assets_table", null, null);
                                db.setTransactionSuccessful();
                            } finally {
                                // Placed in finally, so the transaction is ended even when delete
                                // throws.
                                db.endTransaction();
                                // acquires and releases the database monitor
                                synchronized (db) {}
                            }
                        }
                    }
                    AnnouncementManager.getInstance().showNext();
                    // The view must actually be an AnnouncementActivity. The display task is
                    // posted to the UI thread because this code may run on any thread.
                    AnnouncementActivity activity = (AnnouncementActivity) announcementView;
                    activity.runOnUiThread(new AnnouncementDisplayTask(activity));
                }
                break;
            }
            case 6: {
                SnapshotHolder holder = (SnapshotHolder) target;
                SnapshotGetter snapshotGetter = (SnapshotGetter) argument;
                // The getter is stored before scheduleSnapshot(2L) is called.
                holder.setSnapshotGetter(snapshotGetter);
                holder.scheduleSnapshot(2L);
                break;
            }
            // From here on, each case only casts target and argument and forwards them to the
            // named static method.
            case 7:
                LifecycleMonitorAndroid.d((Map.Entry) target, (LifecycleState) argument);
                break;
            case 8:
                AndroidBatteryMonitor.a((BatteryMonitorObserver) target, (Expected) argument);
                break;
            case 9:
                BaseLiveTrackingClient.c((Map.Entry) target, (LiveTrackingState) argument);
                break;
            case 10:
                AndroidMovementMonitor.a((MovementModeObserver) target, (MovementInfo) argument);
                break;
            case 11:
                MapboxRenderer.a((MapView.OnSnapshotReady) target, (MapboxRenderer) argument);
                break;
            case 12:
                EGLCore.a((LinkedList) target, (RendererSetupErrorListener) argument);
                break;
            case 13:
                EGLCore.b((HashSet) target, (RendererError) argument);
                break;
            case 14:
                Didomi.b((Didomi) target, (String) argument);
                break;
            case 15:
                b6_2.b((b6_2) target, (Event) argument);
                break;
            case 16:
                gf_2.B((View) target, (d3_2) argument);
                break;
            case 17:
                ii_2.c((ii_2) target, (Vendor) argument);
                break;
            case 18:
                ki_2.d((View) target, (io.didomi.sdk.a_2) argument);
                break;
            case 19:
                me_2.A((a3_2) target, (me_2) argument);
                break;
            case 20:
                oi_2.b((oi_2) target, (Context) argument);
                break;
            case 21:
                qg_2.B((g3_2) target, (qg_2) argument);
                break;
            case 22:
                sf_2.A((f3_2) target, (sf_2) argument);
                break;
            // Every taskType not listed above, such as 23 or -1, lands here, so the pair must then
            // be a TextView and a GradientDrawable.
            default:
                xg_2.b((TextView) target, (GradientDrawable) argument);
                break;
        }
    }
}
