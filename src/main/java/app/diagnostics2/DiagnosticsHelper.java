/*
 * Collects unrelated helpers in one class that implements several callback, mapping and task
 * interfaces. The int type field chooses which branch apply and migrate take; the other interface
 * methods ignore it. The class builds a user-data update message from device info, serialized user
 * events and user attributes, which it filters through a type-27 instance's apply. It also maps
 * network log data to entities, gathers views and filters out overlapping ones, lazily creates
 * shared cache objects, locates trace files, runs schema migration steps and resumes the core
 * runtime. Shared objects live in static fields of other classes and are created under class-level
 * or dedicated locks.
 */
package app.diagnostics2;

import analytics.AppUtils;

import app.compose.content.ReflectionFactory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.logging.SdkUtils;
import app.logging.UserEventManager;
import app.logging.ViewUtils;

import app.apm3.NetworkLogData;
import app.apm3.NetworkLogEntity;

import app.session.AnrLogHandler;

import app.storage.DiagnosticsDatabaseHelper;
import app.storage.RepositoryFactory;

import app.task2.Action;

import app.crash.AuthActions;

import app.core.AttributeHolder;

import app.instabug.data.SettingsManager;
import app.instabug.data.UserDataSync;

import app.fragment.FragmentSpansCacheModel;

import app.ui.util.AppHelpers;

import anr.detection.LogFileFilter;

import callbacks.ErrorCallback;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.EmptyListHolder;

import com.instabug.survey.e_2;

import config.ConfigProvider;

import crypto.CryptoProvider;

import database.DatabaseManager;

import diagnostics.DiagnosticLog;

import helpers.ComposerHelpers;

import instabug.core.CacheManager;
import instabug.core.DataStoreImpl;
import instabug.core.SdkCore;
import instabug.core.SqlDatabase;
import instabug.core.VisualStepState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import json.AttributesJson;

import mapping.EntityMapper;

import messages.UpdateMessage;

import migration.Migration;

import org.json.JSONArray;

import provider.BitmapScaler;

import reactive.ItemConsumer;
import reactive.ItemTransformer;

import result.ResultUtils;

import spans.FragmentSpansEventsCacheHandler;

import state.StateNotifier;

import triggers.Controller;

import user.UserEventLogs;
import user.UserManager;

import userdata.UserDataSource;

import validation.AttributeValidator;

/**
 * Interface methods such as accept, map, onError, onFailure, onSuccess and run behave the same for
 * every type value, so any instance can serve as those callbacks; only apply and migrate branch on
 * type.
 */
public final class DiagnosticsHelper
        implements CryptoProvider, EntityMapper, ErrorCallback, Migration, Action, ItemConsumer, ItemTransformer {
    public static DiagnosticsHelper instance;
    /**
     * Selects the branch in apply (27 filters attributes, anything else filters views) and in
     * migrate (14 to 18 pick a step, anything else runs the default step).
     */
    public int type;

    public DiagnosticsHelper(
            int type) {
        this.type = type;
    }

    /**
     * Reads device identity and the users-page flag, turns the current user events into a JSON
     * array string, and filters user attributes into a JSON object string. It passes all six
     * values to UpdateMessage in the constructor's positional order: uuid, os, device name,
     * attributes, flag, events.
     */
    public static UpdateMessage buildUserData(UserDataSource dao) {
        String deviceUUID = UserManager.getUuid();
        String os = UserManager.getOsName();
        String deviceName = UserManager.getDeviceName();
        boolean areEventsEnabled = SdkUtils.isUsersPageEnabled();
        CopyOnWriteArrayList dataCopy
                = UserEventManager.getInstance().events;
        AppUtils.requireNonNullValue(dataCopy, "getInstance()\n            .userEvents");
        final List items = CollectionUtils.toList(dataCopy);

        // transformToJsonArrayString(events)
        Object result;
        // result holds either the JSON string or a failure object made from the thrown error;
        // ResultUtils.exceptionOrNull tells the two apart, both for reporting and for choosing the
        // value below.
        try {
            result = UserEventLogs.toJsonArray(items).toString();
        } catch (Throwable t10) {
            result = ViewUtils.createFailure(t10);
        }
        Throwable throwable = ResultUtils.exceptionOrNull(result);
        if (throwable != null) {
            ComposerHelpers.reportError("parsing user events got error: ", throwable, 0, throwable, "IBG-Core");
        }
        // On a serialization failure the error is reported and the literal "[]" is sent, so the
        // message always carries a JSON array; the cast only runs when result is the string from
        // toString.
        final String userEvents = (String) (ResultUtils.exceptionOrNull(result) != null ? "[]" : result);

        // keep only the user attributes that pass the type and value checks
        AnrLogHandler devicePropertiesProvider = AnrLogHandler.create(DiagnosticLog.getUserAttributes());
        // A fresh type-27 instance does the filtering, and the filtered map is written back into
        // the provider's target. Case 27 of apply always returns a non-null HashMap, so isEmpty is
        // safe. For example, if every attribute is dropped, the map is empty, attributesJson stays
        // null and "{}" is sent.
        HashMap attributes = (HashMap) (devicePropertiesProvider.target = new DiagnosticsHelper(
                27
        ).apply(
                devicePropertiesProvider.target
        ));
        boolean empty = attributes.isEmpty();
        AttributesJson attributesJson = null;
        if (empty) {
            attributes = null;
        }
        if (attributes != null) {
            attributesJson = new AttributesJson();
            attributesJson.attributes = attributes;
        }
        String transform2;
        // Falls back to "{}" both when there were no attributes and when the JSON object's
        // toString yields null.
        if (attributesJson == null
                || (transform2 = attributesJson.toString()) == null) {
            transform2 = "{}";
        }
        return new UpdateMessage(
                deviceUUID, os, deviceName, transform2, areEventsEnabled,
                userEvents);
    }

    /**
     * Copies every field one to one without conversion; connectionTime is a boxed Long and passes
     * through unchanged, including when it is null.
     */
    public static NetworkLogEntity mapToEntity(
            NetworkLogData from) {
        AppUtils.requireNonNullParameter(from, "from");
        final String userAgent = from.getUserAgent();
        final String errorMessage = from.getErrorMessage();
        final String method = from.getMethod();
        final String domain = from.getDomain();
        final String requestBody = from.getRequestBody();
        final long requestBodySize = from.getRequestBodySize();
        final String requestContentType = from.getRequestContentType();
        final String requestHeaders = from.getRequestHeaders();
        final String responseBody = from.getResponseBody();
        final long responseBodySize = from.getResponseBodySize();
        final String responseContentType = from.getResponseContentType();
        final String responseHeaders = from.getResponseHeaders();
        final int responseCode = from.getResponseCode();
        final Long connectionTime = from.getConnectionTime();
        final String url = from.getUrl();
        final long duration = from.getDuration();

        final NetworkLogEntity entity = new NetworkLogEntity();
        entity.userAgent = userAgent;
        entity.errorMessage = errorMessage;
        entity.method = method;
        entity.domain = domain;
        entity.requestBody = requestBody;
        entity.requestBodySize = requestBodySize;
        entity.requestContentType = requestContentType;
        entity.requestHeaders = requestHeaders;
        entity.responseBody = responseBody;
        entity.responseBodySize = responseBodySize;
        entity.responseCode = responseCode;
        entity.responseContentType = responseContentType;
        entity.responseHeaders = responseHeaders;
        entity.connectionTime = connectionTime;
        entity.duration = duration;
        entity.url = url;
        return entity;
    }

    /**
     * Walks the view tree depth first and adds each node before its descendants. The LinkedHashSet
     * keeps that order and ignores repeats, so re-adding a group's own view on recursion is a
     * no-op.
     */
    public static void collectViews(final ViewGroup root, final LinkedHashSet
            allViews) {
        allViews.add(root);
        // Example: root R with children A (a group holding C) and B. R is added, then A; the
        // recursion into A re-adds A and adds C; then B is added, so the order is R, A, C, B.
        for (int i = 0; i
                < root.getChildCount(); i++) {
            final View child = root.getChildAt(i);
            allViews.add(child);
            if (child instanceof ViewGroup) {
                collectViews((ViewGroup) child,
                        allViews);
            }
        }
    }

    /**
     * Double-checked creation: the outer null check skips locking once the object exists. The
     * inner check under the BitmapScaler class lock stops two threads that both saw null from each
     * creating one.
     */
    public static e_2 getFragmentSpansCacheManager2() {
        if (BitmapScaler.fragmentSpansCacheManager == null) {
            synchronized (BitmapScaler.class) {
                if (BitmapScaler.fragmentSpansCacheManager == null) {
                    BitmapScaler.fragmentSpansCacheManager = new e_2();
                }
            }
        }
        e_2 cacheManager = BitmapScaler.fragmentSpansCacheManager;
        AppUtils.requireNonNullValue(cacheManager, "getFragmentSpansCacheManager()");
        return cacheManager;
    }

    /**
     * Same double-checked pattern and lock as above, applied to the events cache handler field.
     */
    public static FragmentSpansEventsCacheHandler getFragmentSpansEventsCacheHandler2() {
        if (BitmapScaler.fragmentSpansEventsCacheHandler == null) {
            synchronized (BitmapScaler.class) {
                if (BitmapScaler.fragmentSpansEventsCacheHandler == null) {
                    BitmapScaler.fragmentSpansEventsCacheHandler = new FragmentSpansEventsCacheHandler();
                }
            }
        }
        FragmentSpansEventsCacheHandler eventsCacheHandler = BitmapScaler.fragmentSpansEventsCacheHandler;
        AppUtils.requireNonNullValue(eventsCacheHandler, "getFragmentSpansEventsCacheHandler()");
        return eventsCacheHandler;
    }

    /**
     * Builds sessionDir/bg_anr/trace-bl.txt, creating the directory and the empty file if they are
     * absent, and returns the file whether or not it already existed.
     */
    public final File ensureTraceFile(File sessionDir) throws IOException {
        File anrDir
                = getAnrDirectory(sessionDir);
        // The mkdirs result is not checked; if the directory still doesn't exist, createNewFile
        // below throws IOException, which reaches the caller.
        if ((anrDir.exists() ? anrDir : null) == null) {
            anrDir.mkdirs();
        }
        File traceFile;
        traceFile = new File(anrDir.getAbsolutePath() + File.separator + "trace-bl.txt");
        if ((traceFile.exists() ? traceFile : null) == null) {
            traceFile.createNewFile();
        }
        return traceFile;
    }

    @Override
    public final void accept(final Object error) {
        final Throwable throwable = (Throwable) error;
        final String desiredTag = "IBG-Core";
        ViewUtils.logError(desiredTag, "Error while starting session profiler");
    }

    @Override
    public final Object apply(final Object input) {
        switch (this.type) {
            case 27: {
                // Drops attributes whose stored type is 1 or whose key/value fail validation
                final HashMap attributes = (HashMap) input;
                HashMap filteredAttributes = new HashMap<>();
                // A null map yields an empty result map rather than null, which buildUserData
                // relies on.
                if (attributes != null) {
                    final Iterator iterator = attributes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        String[] selectionArgs = new String[2];
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        final String key = (String) entry.getKey();
                        final String uuid = UserManager.getUuid();
                        // Runs one query per attribute. The pattern wraps the key in % on both
                        // sides, so LIKE matches any stored key containing it for this uuid, and
                        // only the first returned row's type counts. attributeType stays -1 when
                        // no row matches or the query throws, leaving the decision to the
                        // validator alone.
                        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
                        String[] columns = {"type"};
                        selectionArgs[0] = ReflectionFactory.concat("%", key, "%");
                        selectionArgs[1] = uuid;
                        Cursor cursor = null;
                        int attributeType = -1;
                        try {
                            cursor = database.query("user_attributes_table", columns, "key LIKE ? AND uuid =? ",
                                    selectionArgs, null);
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                attributeType = cursor.getInt(cursor.getColumnIndex("type"));
                            }
                        } catch (Exception e) {
                            BitmapScaler.logException("Failed to get UserAttribute type due to: " + e.getMessage(),
                                    "IBG-Core", e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                            // acquires and releases the database monitor once the cursor is done
                            synchronized (database) {}
                        }
                        // An entry is kept only if its looked-up type isn't 1 and
                        // AttributeValidator accepts both key and value. Example: type -1 with a
                        // valid pair is kept; type 1 is dropped whatever the pair holds.
                        if (attributeType != 1
                                && AttributeValidator.isValid((String) entry.getKey(), (String) entry.getValue())) {
                            filteredAttributes.put((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }
                return filteredAttributes;
            }
            default: {
                // Keeps only the views whose visible bounds don't intersect any later view in the list
                final Collection views = (Collection)
                        input;
                // Turns the input into a List so it can be indexed: a List is used as is, null
                // becomes an empty list and any other collection is copied.
                List viewList;
                if (views instanceof List) {
                    viewList = (List) views;
                } else if (views == null) {
                    viewList = Collections.emptyList();
                } else {
                    viewList = new ArrayList(views);
                }
                // A LinkedHashSet keeps the input order of the views that survive and holds each
                // view once even if the input repeats it.
                Collection cleanViewItems = new LinkedHashSet();
                // Compares every view with each view from its own index onward, which is quadratic
                // in the list size. The last view has nothing after it, so it is always kept.
                // Example: if A overlaps only C in A, B, C, then A is dropped while B and C stay.
                for (int index = 0; index
                        < viewList.size(); index++) {
                    final View firstView = (View) viewList.get(index);
                    final Iterator iterator = viewList.subList(
                            index, viewList.size()).iterator();
                    boolean shouldRemoveFirstView = false;
                    while (iterator.hasNext()) {
                        final View secondView = (View) iterator.next();
                        // The comparison is by reference, so a view never removes itself, and a
                        // repeated entry of the same view doesn't count as an overlap.
                        if (firstView == secondView) {
                            continue;
                        }
                        final Rect firstViewBounds
                                = new Rect();
                        // Rect.intersect overwrites firstViewBounds with the intersection, which
                        // is why both rectangles are rebuilt from the views on every pass rather
                        // than reused.
                        firstView.getGlobalVisibleRect(firstViewBounds);
                        final Rect secondViewBounds
                                = new Rect();
                        secondView.getGlobalVisibleRect(secondViewBounds);
                        if (firstViewBounds.intersect(secondViewBounds)) {
                            shouldRemoveFirstView = true;
                            break;
                        }
                    }
                    if (!shouldRemoveFirstView) {
                        cleanViewItems.add(firstView);
                    }
                }
                return cleanViewItems;
            }
        }
    }

    @Override
    public final Object map(Object value) {
        return mapToEntity(
                (NetworkLogData) value);
    }

    @Override
    public final void onError(final Exception exception) {
        final String desiredTag = "IBG-Core";
        ViewUtils.logError(desiredTag, exception.getClass().getSimpleName());
    }

    @Override
    public final void onFailure(final Throwable error) {
        final String desiredTag2 = "IBG-BR";
        ReflectionFactory.logFailure(
                error, new StringBuilder(
                        "Deleting visual user steps operation failed due to: "), desiredTag2);
    }

    /**
     * Locked on this instance. Loads the cached span models for the session and appends to each
     * model's events list the events stored under its recordId. It returns those models, or
     * EmptyListHolder.EMPTY when none are cached, so callers never receive null.
     */
    public final List getFragmentSpans(final String
            sessionId) {
        AppUtils.requireNonNullParameter(sessionId, "sessionId");
        List result;
        synchronized (this) {
            List cached;
            cached = getFragmentSpansCacheManager2()
                    .l(sessionId);
            result = null;
            // An empty cached list is treated like no result, so the shared empty list is returned
            // instead of the list from the cache.
            if (cached.isEmpty()) {
                cached = null;
            }
            if (cached != null) {
                for (final FragmentSpansCacheModel spansModel : (List<FragmentSpansCacheModel>) cached) {
                    List list = spansModel.events;
                    list.addAll(getFragmentSpansEventsCacheHandler2().getEvents(spansModel.recordId));
                }
                result = cached;
            }
            if (result == null) {
                result = EmptyListHolder.EMPTY;
            }
        }
        return result;
    }

    /**
     * Returns the existing RepositoryFactory.instance when it is set. Otherwise it creates the
     * instance under RepositoryFactory.lock, provided an application context is available. This
     * method is synchronized on this object and also takes the shared lock, so callers using other
     * instances still create only one factory.
     */
    public final synchronized RepositoryFactory getRepositoryFactory() {
        RepositoryFactory dispatcherFactory = RepositoryFactory.instance;
        if (dispatcherFactory == null) {
            Context context = SdkCore.getContext();
            if (context == null) {
                dispatcherFactory = null;
            } else {
                DiagnosticsHelper lock = RepositoryFactory.lock;
                // The open helper (database name, no cursor factory, schema version 3) is built
                // before taking the lock. If another thread set the instance first, this helper is
                // discarded and the static databaseHelper keeps its earlier value.
                DiagnosticsDatabaseHelper databaseOpenHelper = new DiagnosticsDatabaseHelper(context,
                        "ibg_diagnostics.db", null, 3);
                synchronized (lock) {
                    if (RepositoryFactory.instance == null) {
                        RepositoryFactory.instance = new RepositoryFactory();
                        RepositoryFactory.databaseHelper = databaseOpenHelper;
                    }
                }
                dispatcherFactory = RepositoryFactory.instance;
            }
            // After the else branch the factory is always non-null, so this throw only happens
            // when no context was available.
            if (dispatcherFactory == null) {
                throw new IllegalStateException(
                        "IBG-Core is not initialized, call init(..) method first.");
            }
        }
        return dispatcherFactory;
    }

    @Override
    public final void migrate(SQLiteDatabase db) {
        switch (this.type) {
            case 14:
                AppUtils.requireNonNullParameter(db, "db");
                final String networkTableName = "network_logs";
                final String networkTableColumnName = "user_modified";
                // Adds user_modified only when network_logs lacks it, so running this step twice
                // is harmless.
                if (!AuthActions.hasColumn(db, networkTableName,
                        networkTableColumnName)) {
                    db.execSQL(
                            "ALTER TABLE " + networkTableName + " ADD COLUMN " + networkTableColumnName
                                    + "  BOOLEAN DEFAULT 0");
                }
                return;

            case 15:
                if (db != null) {

                    // Add network latency column to dangling apm network log table
                    String tableName = "dangling_apm_network_log";
                    db.execSQL(
                            "ALTER TABLE " + tableName + " ADD COLUMN network_latency_spans  TEXT");

                    // Add network latency column to apm network log table
                    tableName = "apm_network_log";
                    db.execSQL(
                            "ALTER TABLE " + tableName + " ADD COLUMN network_latency_spans  TEXT");
                }
                return;

            // The defaults are written into the schema as literals computed now, so existing rows
            // and later rows inserted without these columns get the values current when the
            // migration ran.
            case 16:
                // Adding default values of the new columns to the session table
                String defaultOSDeviceInfo =
                        "ALTER TABLE session_table ADD COLUMN os TEXT DEFAULT \"SDK Level "
                                + Build.VERSION.SDK_INT + "\"";
                // Example: on a device with SDK_INT 33 the os default becomes the text SDK Level
                // 33.
                db.execSQL(defaultOSDeviceInfo);

                String defaultSdkVersion = String.format(
                        "ALTER TABLE session_table ADD COLUMN device TEXT DEFAULT \"%s\"",
                        (AppHelpers.getDeviceModelName()));
                db.execSQL(defaultSdkVersion);

                defaultSdkVersion = String.format(
                        "ALTER TABLE session_table ADD COLUMN sdk_version TEXT DEFAULT \"%s\"",
                        "12.4.1");
                db.execSQL(defaultSdkVersion);

                // With no context, String.format renders the null argument as the text null, which
                // becomes the app_version default.
                Context context = SdkCore.getContext();
                String defaultAppVersion = String.format(
                        "ALTER TABLE session_table ADD COLUMN app_version TEXT DEFAULT \"%s\"",
                        context == null ? null : AppHelpers.getAppVersion(context));
                db.execSQL(defaultAppVersion);

                // crash reporting default follows the current crash plugin state
                db.execSQL(
                        "ALTER TABLE session_table ADD COLUMN crash_reporting_enabled INTEGER DEFAULT "
                                + (SdkUtils.isCrashPluginEnabled() ? 1 : 0));

                db.execSQL("ALTER TABLE session_table ADD COLUMN sync_status INTEGER DEFAULT 0");

                SettingsManager.getInstance().getClass();
                String defaultToken = String.format(
                        "ALTER TABLE session_table ADD COLUMN app_token TEXT DEFAULT \"%s\"",
                        UserDataSync.getInstance().appToken);
                db.execSQL(defaultToken);

                // An empty org.json JSONArray serializes as [], which becomes the default for both
                // key-list columns.
                String emptyArray = new JSONArray().toString();
                String defaultEmptyArray = String.format(
                        "ALTER TABLE session_table ADD COLUMN user_attributes_keys TEXT DEFAULT \"%s\"",
                        emptyArray);
                db.execSQL(defaultEmptyArray);

                defaultEmptyArray = String.format(
                        "ALTER TABLE session_table ADD COLUMN user_events_keys TEXT DEFAULT \"%s\"",
                        emptyArray);
                db.execSQL(defaultEmptyArray);

                db.execSQL("ALTER TABLE session_table ADD COLUMN users_page_enabled INTEGER DEFAULT 1");
                return;

            case 17:
                // Recreates the surveys table through a temporary table, copying the existing rows
                ConfigProvider.execAll(db,
                        "CREATE TABLE IF NOT EXISTS surveys_table_temp ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER DEFAULT 0 ,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT)",
                        "INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale) SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale FROM surveys_table",
                        "DROP TABLE IF EXISTS surveys_table",
                        "ALTER TABLE surveys_table_temp RENAME TO surveys_table");
                return;

            case 18:
                // Creates attribute tables for the stored and dangling network logs. SQLite
                // applies the ON DELETE CASCADE only on connections where foreign_keys is turned
                // on.
                db.execSQL("CREATE TABLE IF NOT EXISTS apm_network_traces_attributes "
                        + "( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "trace_id INTEGER,"
                        + "attribute_key TEXT,"
                        + "attribute_value TEXT,"
                        + "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE "
                        + ")");

                db.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes "
                        + "( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "trace_id INTEGER,"
                        + "attribute_key TEXT,"
                        + "attribute_value TEXT,"
                        + "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE "
                        + ")");
                return;

            default:
                // Adds the same two columns to both the stored and dangling network log tables, in
                // one execAll call.
                ConfigProvider.execAll(db,
                        "ALTER TABLE apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0",
                        "ALTER TABLE apm_network_log ADD COLUMN grpc_method_name TEXT",
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0",
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN grpc_method_name TEXT");
                return;
        }
    }

    /**
     * Only builds the path; nothing is created on disk. ensureTraceFile does the creation.
     */
    public final File getAnrDirectory(File sessionDir) {
        return new File(sessionDir.getAbsolutePath()
                + File.separator + "bg_anr");
    }

    /**
     * Takes the first session directory accepted by LogFileFilter(2), then the first file inside
     * it accepted by LogFileFilter(0). It returns null if either listing is null or empty. No
     * sorting is done here, so first means first in the order File.listFiles returns.
     */
    public final File findLatestTraceFile(File sessionDir) {
        AppUtils.requireNonNullParameter(sessionDir, "sessionDir");
        final File[] sessionsDirectory = sessionDir.listFiles(new LogFileFilter(2));
        if (sessionsDirectory == null) {
            return null;
        }
        final File currentSessionDirectory = (File) ArrayUtils.firstOrNull(sessionsDirectory);
        if (currentSessionDirectory != null) {
            File[] tracesListing = currentSessionDirectory.listFiles(new LogFileFilter(0));
            if (tracesListing == null
                    || tracesListing.length == 0) {
            } else {
                return tracesListing[0];
            }
        }
        return null;
    }

    @Override
    public final void onSuccess(final Object message) {
        final Boolean deleted = (Boolean) message;
        final String desiredTag1 = "IBG-BR";
        ViewUtils.logVerbose(desiredTag1,
                "Deleting visual user steps operation succeeded");
    }

    @Override
    public final void run() {
        if (SdkCore.getInstance() != null) {
            DataStoreImpl storeLayer = SdkCore.getInstance().core;
            synchronized (storeLayer) {

                final String desiredTag1 = "IBG-Core";
                ViewUtils.logDebug(desiredTag1, "Resuming Instabug SDK");
                // The state is set before the try block, so it stays ENABLED even when a later
                // step throws or no context is available.
                storeLayer.setState(VisualStepState.ENABLED);

                try {
                    if (SdkCore.getContext()
                            != null) {
                        Context context = SdkCore.getContext();
                        if (context != null) {
                            CacheManager.getInstance().initialize(context);
                        }
                        com.instabug.library.core.plugin.d_2.d(SdkCore.getContext());
                        AttributeHolder.getInstance().flush();
                        storeLayer.start();
                        storeLayer.restoreComponents();
                        StateNotifier.notifyState(
                                storeLayer.getState());
                        ViewUtils.logDebug("IBG-Core",
                                "Starting Instabug SDK invocation listeners");
                        Controller.getInstance().start();
                    }
                } catch (Exception ignored) {
                    final String desiredTag = "IBG-Core";
                    ViewUtils.logError(desiredTag,
                            "Something went wrong while Resuming Instabug SDK");
                }
            }
        }
        // This debug line runs on every call, including when no core instance exists.
        final String desiredTag1 = "IBG-Core";
        ViewUtils.logDebug(desiredTag1, "resumeSdk");
    }

    // Known types keep their value; any other type falls back to 1
    public DiagnosticsHelper(int type, int ignored) {
        this(type == 4 || type == 24 || type == 8 || type == 9 || type == 11 || type == 12
                || type == 21 || type == 22 ? type : 1);
    }

    /**
     * Unlike the (int, int) constructor, this stores type without mapping unknown values to 1; the
     * second argument is unused.
     */
    public DiagnosticsHelper(int type, Object ignored) {
        this.type = type;
    }
}
