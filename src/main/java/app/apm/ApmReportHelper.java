/*
 * Implements several unrelated callback interfaces in one class, with the int field type choosing
 * behaviour where an interface method has variants. It builds crash file paths and turns eleven
 * clock snapshots into app launch timings. It drops the SDK's own views from a view collection and
 * gathers installer and feature-flag state. It classifies a drawn Path by comparing it against
 * shape templates, serializes rating dialog timings to JSON, runs one of several SQLite schema
 * migrations selected by type, and pauses the SDK by tearing down its listeners, database and
 * caches.
 */
package app.apm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.view.View;

import analytics.AppUtils;

import app.task2.Action;
import app.core.AttributeHolder;
import app.broadcast.ReceiverBus;
import app.apm3.ClockSnapshot;
import app.apm3.NoOpClockSnapshot;
import app.dbschema.SchemaUtils;
import app.dbutils.SDKInternalEndpoints;
import disposables.Disposable;
import app.environment.EnvironmentInfo;
import app.events.PauseEvent;
import app.events.ReadMessage;
import app.executor.BackgroundExecutor;
import app.executor.Task;
import app.fragment.AppLaunchTracker;
import app.geometry.GeometryUtils;
import app.ui.util.AppHelpers;
import app.identity.IdentifierProvider;
import triggers.Controller;
import app.launch.LaunchTraceBuilder;
import app.mapping.Mapper;
import app.migrations.Migration;
import app.network.NetworkMonitor;
import app.rating.RatingDialogData;
import app.rx.Subscription;
import app.transform.Transformer;
import app.session.SessionObserver;
import app.session3.EventDispatcher;
import app.strokes.PathScaler;
import app.strokes.ShapeMatcher;
import app.strokes.ShapeResult;
import app.strokes.StrokeCandidate;
import app.token.TokenStore;
import app.tracking.ActivityTracker;
import app.logging.SdkUtils;
import app.logging.ViewUtils;

import com.instabug.apm.APMPlugin;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.core.plugin.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import instabug.core.CacheManager;
import instabug.core.DataStoreImpl;
import instabug.core.FeatureState;
import instabug.core.SdkCore;
import instabug.core.SqlDatabase;
import instabug.core.StateHolder;
import instabug.core.VisualStepState;

public final class ApmReportHelper implements LaunchTraceBuilder, Action, Migration, IdentifierProvider, Mapper, Task, Transformer {
    /**
     * Chooses the migration run by onUpgrade: 14 to 19 each have their own case and any other
     * value falls to the crashes_table level migration. For example, the no-argument constructor
     * sets 13 and the Object constructor sets 23, so both reach that default.
     */
    public int type;

    /**
     * The argument is never read; the instance gets type 23.
     */
    public ApmReportHelper(Object ignored) {
        this.type = 23;
    }

    /**
     * Only builds the path and creates nothing on disk; for example, a directory at /data/apm
     * gives /data/apm/crashes.
     */
    public final File getCrashesDirectory(File apmDirectory) {
        return new File("" + apmDirectory.getAbsolutePath() + File.separator + "crashes");
    }

    /**
     * Nests fileName inside the crashes directory, so /data/apm with "a.txt" gives
     * /data/apm/crashes/a.txt.
     */
    public final File getCrashFile(File apmDirectory, String fileName) {
        File crashesDirectory = getCrashesDirectory(apmDirectory);
        return new File("" + crashesDirectory.getAbsolutePath() + File.separator + fileName);
    }

    /**
     * A null key returns at once and leaves the shared BackgroundExecutor.tasks untouched.
     */
    @Override
    public final void removeEntry(String s) {
        if (s != null) {
            BackgroundExecutor.tasks.remove(s);
        }
    }

    /**
     * Stores the given value unchanged, with no range check.
     */
    public ApmReportHelper(int type) {
        this.type = type;
    }

    /**
     * Keeps 12, 22, 24, 26 and 6 to 9 and maps every other value to 0, so 8 stays 8 and 15 becomes
     * 0. The second argument is ignored.
     */
    public ApmReportHelper(int type, int ignored) {
        this(type == 12 ? 12 : type == 22 ? 22 : type == 24 ? 24 : type == 26 ? 26 : (6 <= type && type < 10) ? type : 0);
    }

    /**
     * Turns snapshots of the launch stages into an AppLaunchTracker, reading only indexes 1, 4, 7,
     * 9 and 10. It returns null unless exactly 11 snapshots are given.
     */
    @Override
    public final AppLaunchTracker buildLaunchTrace(ClockSnapshot[] clockSnapshots) {
        ClockSnapshot clockSnapshot;
        ClockSnapshot[] snapshots = clockSnapshots;
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        ClockSnapshot nullObjectClockSnapshot = new NoOpClockSnapshot();
        AppUtils.requireNonNullParameter(snapshots, "<this>");
        int length = snapshots.length;
        int i = 0;
        // Fills every null slot of the caller's array in place with one shared NoOpClockSnapshot.
        // Later reads then never meet null, and a missing stage can be spotted with instanceof.
        // This happens before the length check, so arrays of the wrong length are changed too.
        while (i < length) {
            int next = i + 1;
            if (snapshots[i] == null) {
                snapshots[i] = nullObjectClockSnapshot;
            }
            i = next;
        }
        if (snapshots.length != 11) {
            return null;
        }
        AppLaunchTracker appLaunchTracker = new AppLaunchTracker();
        // endTime takes the wall-clock time of snapshot 1, in microseconds.
        appLaunchTracker.endTime = snapshots[1].getWallTimeMicros();
        // Picks the end point of the launch: snapshot 9 when 10 is missing, otherwise whichever of
        // 9 and 10 has the larger nano time, with ties going to 9. For example, nano 9 = 5,000,000
        // and nano 10 = 7,000,000 picks index 10.
        if (snapshots[10] instanceof NoOpClockSnapshot) {
            clockSnapshot = snapshots[9];
        } else {
            clockSnapshot = snapshots[10 - (snapshots[10].getNanoTime() > snapshots[9].getNanoTime() ? 0 : 1)];
        }
        // startTime holds the time from snapshot 1 to that end point; with nano 1 = 1,000,000 and
        // the end at 7,000,000 it is 6000 microseconds.
        appLaunchTracker.startTime = timeUnit.toMicros(clockSnapshot.getNanoTime() - snapshots[1].getNanoTime());
        // Records three back-to-back phases, 1 to 4, 4 to 7 and 7 to 9. Each "_st" key stores the
        // wall time at which its phase began.
        appLaunchTracker.putExtra("ac_on_c_mus", timeUnit.toMicros(snapshots[4].getNanoTime() - snapshots[1].getNanoTime()));
        appLaunchTracker.putExtra("ac_on_c_mus_st", snapshots[1].getWallTimeMicros());
        appLaunchTracker.putExtra("ac_on_st_mus", timeUnit.toMicros(snapshots[7].getNanoTime() - snapshots[4].getNanoTime()));
        appLaunchTracker.putExtra("ac_on_st_mus_st", snapshots[4].getWallTimeMicros());
        appLaunchTracker.putExtra("ac_on_r_mus", timeUnit.toMicros(snapshots[9].getNanoTime() - snapshots[7].getNanoTime()));
        appLaunchTracker.putExtra("ac_on_r_mus_st", snapshots[7].getWallTimeMicros());
        // esl_mus is written only when snapshot 10 is real. It is 0 unless 10 comes after 9; for
        // example, 9 at 5 ms and 10 at 4 ms gives 0, and then esl_mus_st is left out.
        ClockSnapshot lastCheck = snapshots[10];
        if (!(lastCheck instanceof NoOpClockSnapshot)) {
            long eslMicros = timeUnit.toMicros(lastCheck.getNanoTime() > snapshots[9].getNanoTime() ? snapshots[10].getNanoTime() - snapshots[9].getNanoTime() : 0L);
            appLaunchTracker.putExtra("esl_mus", eslMicros);
            if (eslMicros != 0) {
                appLaunchTracker.putExtra("esl_mus_st", snapshots[9].getWallTimeMicros());
            }
        }
        return appLaunchTracker;
    }

    /**
     * Expects a collection of Views and keeps those whose class name does not start with
     * "com.instabug". The LinkedHashSet keeps the input order and drops repeated views.
     */
    @Override
    public final Object apply(Object o) {
        Collection<View> viewTree = (Collection<View>) o;
        Collection<View> filteredViews = new LinkedHashSet<>();
        for (View view : viewTree) {
            if (!view.getClass().getName().startsWith("com.instabug")) {
                filteredViews.add(view);
            }
        }
        return filteredViews;
    }

    /**
     * Gathers the installer package and feature states into a ReadMessage. The constructor takes
     * them in this order: installer, bug reporting, surveys, feature requests, APM, crash plugin.
     */
    public static ReadMessage collectEnvironmentState(EnvironmentInfo environmentInfo) {
        Context context = SdkCore.getContext();
        String installerPackageName;
        // The installer is queried only when a context exists. With no context, or when the lookup
        // gives null, it is reported as "other".
        if (context == null || (installerPackageName = AppHelpers.getInstallerPackageName(context)) == null) {
            installerPackageName = "other";
        }
        boolean lanvaLinEnabled = SdkUtils.isFeatureEnabled("BUG_REPORTING");
        boolean surveysEnabled = SdkUtils.isFeatureEnabled("SURVEYS");
        boolean apmEnabled;
        try {
            // keeps the ClassNotFoundException handler valid for the compiler
            if (false) {
                throw (ClassNotFoundException) null;
            }
            Object lock = APMPlugin.lock;
            // APM counts as enabled only when the plugin lookup returns a plugin that says so; a
            // null lookup or a ClassNotFoundException gives false.
            a_2 plugin = d_2.a(APMPlugin.class);
            if (plugin != null) {
                apmEnabled = plugin.isFeatureEnabled();
            } else {
                apmEnabled = false;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            apmEnabled = false;
        }
        boolean crashPluginEnabled = SdkUtils.isCrashPluginEnabled();
        boolean featureRequestsEnabled = SdkUtils.isFeatureEnabled("FEATURE_REQUESTS");
        return new ReadMessage(installerPackageName, lanvaLinEnabled, surveysEnabled, featureRequestsEnabled, apmEnabled, crashPluginEnabled);
    }

    /**
     * Scores the stroke against the matcher's type 2 and type 3 shapes and against a hand-built
     * arrow tried at 36 rotations. It returns type 1 or 4 for an arrow, 2 or 3 for those shapes,
     * and 5 when the winner's offset or size rules it out.
     */
    public static ShapeResult recognizeShape(Path path) {
        ShapeResult result = new ShapeResult();
        ShapeMatcher matcher = new ShapeMatcher(path);
        StrokeCandidate typeThreeCandidate = matcher.match(3);
        Path normalizedPath = matcher.normalizedPath;
        ArrayList candidates = new ArrayList<>();
        // arrow template: a horizontal line with two 9px head strokes at its end
        PointF lineStart = new PointF(0.0F, 14.0F);
        PointF lineEnd = new PointF(28.0F, 14.0F);
        float endX = lineEnd.x;
        float endY = lineEnd.y;
        float startX = lineStart.x;
        // The template line is horizontal, so atan2(0, 28) gives 0 degrees. The head points then
        // sit at 225 and 135 degrees, 9 units from the tip at (28, 14).
        float lineAngle = (float) Math.toDegrees(Math.atan2(endY - lineStart.y, endX - startX));
        PointF headLeft = GeometryUtils.pointAt(9.0F, 225.0F + lineAngle, lineEnd);
        PointF headRight = GeometryUtils.pointAt(9.0F, lineAngle + 135.0F, lineEnd);
        Path arrowPath = new Path();
        arrowPath.moveTo(lineStart.x, lineStart.y);
        arrowPath.lineTo(lineEnd.x, lineEnd.y);
        arrowPath.moveTo(headLeft.x, headLeft.y);
        arrowPath.lineTo(lineEnd.x, lineEnd.y);
        arrowPath.lineTo(headRight.x, headRight.y);
        // compares the stroke with the arrow template rotated in 10 degree steps
        for (int i = 0; i < 36; i++) {
            int angle = i * 10;
            Path rotatedArrow = new Path(arrowPath);
            Matrix matrix = new Matrix();
            // Rotates about (14, 14), the middle of the 28-unit template line. List index i
            // therefore holds angle i * 10, which the lookups by (rotation ± 180) / 10 below rely
            // on.
            matrix.postRotate(angle, 14.0F, 14.0F);
            rotatedArrow.transform(matrix);
            StrokeCandidate candidate = matcher.compare(PathScaler.scale(rotatedArrow), normalizedPath);
            candidate.rotation = angle;
            candidates.add(candidate);
        }
        // Picks the highest candidate under StrokeCandidate's own ordering; Collections.max keeps
        // the first of equal maxima.
        StrokeCandidate arrowCandidate = (StrokeCandidate) Collections.max(candidates);
        int rotation = arrowCandidate.rotation;
        // Angles within 20 degrees of 0, 180 or 360 are kept. Otherwise the match is replaced when
        // the angle is below 180 with bottom <= top, or above 180 with bottom > top. For example,
        // 90 with bottom <= top reads index (90 + 180) / 10 = 27, the 270 degree candidate.
        if ((rotation < 0 || rotation > 20) && (rotation > 360 || rotation < 340) && (rotation < 160 || rotation > 200)
                && (rotation <= 180 || arrowCandidate.bottom > arrowCandidate.top)
                && (rotation >= 180 || arrowCandidate.bottom <= arrowCandidate.top)) {
            // the best match points the wrong way, so the opposite rotation is used
            if (rotation < 180) {
                arrowCandidate = (StrokeCandidate) candidates.get((rotation + 180) / 10);
            } else {
                arrowCandidate = (StrokeCandidate) candidates.get((rotation - 180) / 10);
            }
            for (StrokeCandidate candidate : (ArrayList<StrokeCandidate>) candidates) {
                float similarity = candidate.similarity;
            }
            candidates.size();
        }
        StrokeCandidate typeTwoCandidate = matcher.match(2);
        float arrowSimilarity = arrowCandidate.similarity;
        float typeTwoSimilarity = typeTwoCandidate.similarity;
        // The arrow wins only when its similarity is strictly above both others, so a tie falls
        // through to the type 2 and type 3 checks.
        if (arrowSimilarity > typeTwoSimilarity && arrowSimilarity > typeThreeCandidate.similarity) {
            // An offset ratio above 0.5 on either axis, or an extent of 100 or more, rejects the
            // arrow as type 5.
            if (!(arrowCandidate.offsetRatioX > 0.5F) && !(arrowCandidate.offsetRatioY > 0.5F)) {
                if (arrowCandidate.extent < 100.0F) {
                    // When both the top-to-bottom and left-to-right spans are under 10 the result
                    // is type 4, otherwise type 1. Both keep the rotation but set no scale.
                    if (Math.abs(arrowCandidate.top - arrowCandidate.bottom) < 10
                            && Math.abs(arrowCandidate.right - arrowCandidate.left) < 10) {
                        result.type = 4;
                    } else {
                        result.type = 1;
                    }
                    result.rotation = arrowCandidate.rotation;
                } else {
                    result.type = 5;
                }
            } else {
                result.type = 5;
            }
        } else if (typeTwoSimilarity > typeThreeCandidate.similarity) {
            if (!(typeTwoCandidate.offsetRatioX > 0.5F) && !(typeTwoCandidate.offsetRatioY > 0.5F)) {
                result.type = 2;
                result.rotation = typeTwoCandidate.rotation;
                result.scale = typeTwoCandidate.scale;
            } else {
                result.type = 5;
            }
        } else if (!(typeThreeCandidate.offsetRatioX > 0.5F) && !(typeThreeCandidate.offsetRatioY > 0.5F)) {
            result.type = 3;
            result.rotation = typeThreeCandidate.rotation;
            result.scale = typeThreeCandidate.scale;
        } else {
            result.type = 5;
        }
        return result;
    }

    /**
     * Writes the end time and dialog duration under "etmus" and "dmus". "kdmus" is added only when
     * a keyboard duration is present, so a null duration leaves the key out instead of storing
     * null.
     */
    @Override
    public final Object toJson(Object obj) {
        try {
            RatingDialogData from = (RatingDialogData) obj;
            AppUtils.requireNonNullParameter(from, "from");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("etmus", from.endTimeStampMicros);
            jsonObject.put("dmus", from.dialogDurationMicros);
            Number keyboardDuration = from.keyboardDurationMicros;
            if (keyboardDuration != null) {
                jsonObject.put("kdmus", keyboardDuration.longValue());
            }
            String json = jsonObject.toString();
            AppUtils.requireNotNullWithMessage(json, "JSONObject().apply {\n   …Y, it) }\n    }.toString()");
            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Both branches return TokenStore's current token, so every type value gives the same result.
     */
    @Override
    public final String getIdentifier() {
        switch (this.type) {
            case 21:
                return TokenStore.instance.getToken();
            default:
                return TokenStore.instance.getToken();
        }
    }

    /**
     * Runs the schema change picked by type. Cases 14 and 16 do nothing for a null db, while 15,
     * 17, 18 and 19 call straight into db and so throw NullPointerException on null.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db) {
        String format;
        switch (this.type) {
            case 14:
                if (db != null) {
                    // Filling the template gives "ALTER TABLE anrs_table ADD COLUMN uuid TEXT
                    // DEFAULT NULL"; the next two calls differ only in the table name.
                    format = String.format(
                            "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                            Arrays.copyOf(new Object[]{"anrs_table", "uuid",
                                    " TEXT"}, 3));
                    AppUtils.requireNotNullWithMessage(format, "format(this, *args)");
                    db.execSQL(format);
                    format = String.format(
                            "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                            Arrays.copyOf(new Object[]{"crashes_table", "uuid",
                                    " TEXT"}, 3));
                    AppUtils.requireNotNullWithMessage(format, "format(this, *args)");
                    db.execSQL(format);
                    format = String.format(
                            "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                            Arrays.copyOf(new Object[]{"ndk_crashes_table", "uuid",
                                    " TEXT"}, 3));
                    AppUtils.requireNotNullWithMessage(format, "format(this, *args)");
                    db.execSQL(format);
                    // Existing sessions read 'V2' for the new core_session_version column.
                    db.execSQL("ALTER TABLE apm_session_table ADD COLUMN core_session_version  TEXT DEFAULT 'V2'");
                }
                return;
            case 15:
                db.execSQL("ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0");
                return;
            case 16:
                if (db != null) {
                    // Adds both external-trace columns to apm_network_log and to
                    // dangling_apm_network_log, leaving NULL in existing rows.
                    SDKInternalEndpoints.executeAll(db,
                            "ALTER TABLE apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL ",
                            "ALTER TABLE apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL ",
                            "ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL ",
                            "ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL ");
                }
                return;
            case 17:
                // IF NOT EXISTS lets this run against a database that already has anrs_table
                // without failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)");
                return;
            case 18:
                db.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT");
                return;
            case 19: {
                boolean hasProductionUsage = false;
                Cursor cursor = null;
                try {
                    // LIMIT 0 returns no rows but still exposes the column names, and
                    // getColumnIndex gives -1 when production_usage is absent.
                    cursor = db.rawQuery("SELECT * FROM session_table LIMIT 0",
                            new String[0]);
                    hasProductionUsage = cursor.getColumnIndex("production_usage") != -1;
                } catch (Exception e) {
                    // a failed lookup rebuilds the table below
                } finally {
                    // The cursor is closed in finally, so it is released whether the probe
                    // succeeds or throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (!hasProductionUsage) {
                    // Rebuilds the table with production_usage added: create a copy, copy every
                    // other column across, drop the old table, then rename. The copy must come
                    // before the drop or the rows would be lost.
                    SDKInternalEndpoints.executeAll(db, "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT, started_at INTEGER, duration INTEGER, user_events TEXT, user_attributes TEXT, user_events_keys TEXT, user_attributes_keys TEXT, user_email TEXT, uuid TEXT, user_name TEXT, os TEXT, app_token TEXT, device TEXT, sdk_version TEXT, app_version TEXT, crash_reporting_enabled INTEGER, users_page_enabled INTEGER, sync_status INTEGER, production_usage TEXT DEFAULT \"\", stitched_session_lead INTEGER )", "INSERT INTO session_table_temp(session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead) SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead FROM session_table", "DROP TABLE IF EXISTS session_table", "ALTER TABLE session_table_temp RENAME TO session_table");
                }
                return;
            }
            default:
                // The hasColumn check makes a repeat run do nothing. Rows with handled = 1 get
                // level 2, and all other rows keep NULL.
                AppUtils.requireNonNullParameter(db, "db");
                if (!SchemaUtils.hasColumn(db, "crashes_table", "level")) {
                    db.execSQL("ALTER TABLE crashes_table ADD COLUMN level INTEGER DEFAULT NULL");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("level", Integer.valueOf(2));
                    db.update("crashes_table", contentValues, "handled = ?", new String[]{"1"});
                }
                return;
        }
    }

    /**
     * Sets type 13, which sends onUpgrade to its default level migration.
     */
    public ApmReportHelper() {
        this.type = 13;
    }

    /**
     * Runs only when the SDK core exists and StateHolder reports ENABLED. It locks on the core
     * store so concurrent calls run one at a time. Setting DISABLED first makes a later call skip
     * the teardown.
     */
    @Override
    public final void pauseSdk() {
        if (SdkCore.getInstance() != null) {
            DataStoreImpl instance = SdkCore.getInstance().core;
            synchronized (instance) {
                if (StateHolder.getInstance().state.equals(VisualStepState.ENABLED)) {
                    ViewUtils.logDebug("IBG-Core", "Pausing Instabug SDK functionality temporary");
                    instance.setState(VisualStepState.DISABLED);
                    try {
                        if (instance.getContext() == null) {
                            ConnectivityManager connectivityManager = NetworkMonitor.connectivityManager;
                        } else if (NetworkMonitor.callbackRegistered) {
                            ConnectivityManager connectivityManager = NetworkMonitor.connectivityManager;
                            if (connectivityManager != null) {
                                connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) NetworkMonitor.networkCallback.getValue());
                                NetworkMonitor.callbackRegistered = false;
                            }
                        }
                        SqlDatabase.getInstance().close();
                        EventDispatcher eventDispatcher = EventDispatcher.instance;
                        EventDispatcher.post(new PauseEvent());
                        Context context = SdkCore.getContext();
                        if (context != null) {
                            CacheManager.getInstance().clearCache(context);
                        }
                        d_2.h();
                        AttributeHolder.getInstance().clearAll();
                        if (instance.getContext() != null) {
                            ReceiverBus.forContext(instance.getContext()).unregister(instance.broadcastReceiver);
                        }
                        // Each disposed handle is set to null so a later teardown skips it.
                        Disposable disposable = instance.disposable;
                        if (disposable != null) {
                            disposable.dispose();
                            instance.disposable = null;
                        }
                        Subscription subscription = instance.subscription;
                        if (subscription != null) {
                            subscription.dispose();
                            instance.subscription = null;
                        }
                        ViewUtils.logDebug("IBG-Core", "Stopping Instabug SDK invocation listeners");
                        Controller.getInstance().reset();
                        Subscription sessionSubscription = SessionObserver.sessionStore;
                        if (sessionSubscription != null) {
                            sessionSubscription.dispose();
                        }
                        // The session handle is cleared and the activity tracker reset to no
                        // launch intent and active type -1.
                        SessionObserver.sessionStore = null;
                        ActivityTracker.launchIntent = null;
                        ActivityTracker.activeType = -1;
                        // Sets DISABLED again alongside the feature state. An exception in any
                        // earlier step skips this and all later steps, and is only logged.
                        instance.setState(VisualStepState.DISABLED);
                        instance.setFeatureState(FeatureState.DISABLED);
                    } catch (Exception e) {
                        ViewUtils.logError("IBG-Core", "Something went wrong while Pausing Instabug " +
                                "SDK");
                    }
                }
            }
        }
        // Logged on every call, including when nothing was paused.
        ViewUtils.logDebug("IBG-Core", "pauseSdk");
    }

    // rethrows checked exceptions such as JSONException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
