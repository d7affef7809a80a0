/*
 * Keeps bug reports, a queue of read messages, session rows, user attributes, schema changes and
 * cleanup of databases and files, all in one class whose int `kind` chooses which branch each
 * shared interface method runs. Callers get instances from the static getters or construct them
 * with a kind, and the same method name does different work per kind: removeStep, for example,
 * deletes a bug row for kind 4, a cached read record for kind 6 and a session row otherwise. The
 * read-queue methods share an in-memory cache that UserStepsManager holds under
 * "read_queue_memory_cache_key". Only the no-argument constructor registers that cache, so each
 * read-queue method does nothing, or returns an empty list, until one such instance exists. The
 * state-backed getters read the FeedbackState singleton and fall back to defaults when it is
 * missing.
 */
package app.apm2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import apm.lifecycle.ActivityCallbacks;
import apm.lifecycle.ScreenLoadingCallbacks;
import apm.network.ApmNetworkLogStore;
import apm.network.DataHandler;
import apm.network.StorageHandler;
import apm.timing.TimeMetric;

import app.di.factories.StorageFactory;
import app.dispatch3.FeedbackFlags;
import app.dispatch3.FeedbackPrefs;
import app.dispatch3.FeedbackState;
import app.formatting.ContentValuesBuilder;
import app.formatting.Database;
import app.formatting.DbCursor;
import app.formatting.WhereArgument;
import app.hiking.ui.CallKitHelper;
import app.logging.SdkLog;
import app.prefs.PrefsReader;
import app.reporting.BugReportKeys;
import app.reporting.ReportingStore;
import app.reporting.model.BugReport;
import app.reporting.model.BugReportState;
import app.shared.utils.Storage;
import app.storage.RepositoryFactory;
import app.storage.TableRegistry;
import app.util5.AttachmentRecord;
import app.util5.ReportData;
import app.util5.UserAttribute;

import app.utils.AttributeValue;

import cache.AttachmentsDbHelper;
import cache.CacheKey;
import cache.MemoryCache;
import cache.UserStepsManager;

import channels.Channel;

import app.compose.visibility.ComposeHelpers;
import compose.lambdas.ComposeStore;

import config.ConfigProvider;

import conversion.Converter;

import core.config.SecondaryPoolHolder;

import dbaccess.DatabaseAccess;

import diagnostics.DiagnosticLog;

import dispatch.TaggedDispatcher;

import app.executor.BackgroundExecutor;

import app.helpers2.PreferenceStore;

import instabug.core.ColorTheme;
import instabug.core.FeatureState;
import instabug.core.SdkEnvironment;
import instabug.core.SqlDatabase;
import instabug.core.VisualStepState;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import message.ReadRecord;

import migrations.Migration;

import operations.DiskOperation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.task2.ResultProvider;

import session.storage.IoFunction;
import session.storage.SessionDirectory;
import session.storage.SessionFile;

import sessions.StopMode;

import sqltasks.SqlTask;

import surveys.SurveyItem;

import tasks.TaskWrapper;

import theme.ThemeLoader;
import theme.ThemeSettings;

import threads.ThreadHolder;

import user.SessionHelper;

import utility.FileHelper;
import app.ui.util.KeyboardListener;

import watcher.MonitorThread;

/**
 * Dispatches most interface methods on `kind`, so any instance answers every interface, but only
 * the branch matching its kind does real work; a kind without its own case falls into each
 * method's default branch.
 */
public final class BugStorage implements DifficultyLevelDto, Converter, ReportingStore, ResultProvider, ActivityCallbacks, Channel, Migration, IoFunction, KeyboardListener, ScreenLoadingCallbacks {
    /**
     * Lazily created with kind 5 by getSettingsInstance, which routes setSavedState, saveLastTime
     * and setEnabled to the FeedbackState and FeedbackPrefs branches.
     */
    public static BugStorage settingsInstance;
    /**
     * Created through the no-argument constructor, so it has kind 6 and its creation registers the
     * read-queue memory cache.
     */
    public static BugStorage defaultInstance;
    public static BugStorage sharedInstance;
    /**
     * Lazily created with kind 9 by getOtherInstance.
     */
    public static BugStorage otherInstance;

    // Selects which of the implemented roles this instance performs
    public final int kind;

    /**
     * Registers the cache under the same key that addToReadQueue, getReadMessagesList,
     * saveReadQueueToDisk and removeStep (kind 6) look up, which makes these methods work only
     * after this constructor has run at least once.
     */
    public BugStorage() {
        kind = 6;
        CacheKey cache = new CacheKey("read_queue_memory_cache_key");
        UserStepsManager.getInstance().addCache(cache);
    }

    /**
     * Stores the record under its chat number, so removeStep with that chat number on a kind 6
     * instance removes it again; a record with a null chat number, or a call made before the cache
     * is registered, is dropped without storing anything.
     */
    public static void addToReadQueue(ReadRecord record) {
        SdkLog.logVerbose("IBG-BR", "Adding message to read queue in-memory cache");
        MemoryCache memoryCache = UserStepsManager.getInstance().getCache("read_queue_memory_cache_key");
        if (memoryCache != null) {
            String str = record.chatNumber;
            if (str != null) {
                memoryCache.put(str, record);
                SdkLog.logVerbose("IBG-BR", "Added message to read queue in-memory cache " + memoryCache.size());
            }
        }
    }

    /**
     * Creates the kind 9 instance on the first call and returns that same object on every later
     * call.
     */
    public static BugStorage getOtherInstance() {
        if (otherInstance == null) {
            otherInstance = new BugStorage(9);
        }
        return otherInstance;
    }

    /**
     * Creating the instance here also registers the read-queue cache as a side effect of the
     * no-argument constructor.
     */
    public static BugStorage getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new BugStorage();
        }
        return defaultInstance;
    }

    /**
     * Copies the in-memory read queue into the cache held under "read_queue_disk_cache_key" and
     * does nothing unless both caches are registered.
     */
    public static void saveReadQueueToDisk() {
        MemoryCache memoryCache = UserStepsManager.getInstance().getCache("read_queue_memory_cache_key");
        MemoryCache memoryCache2 = UserStepsManager.getInstance().getCache("read_queue_disk_cache_key");
        if (memoryCache != null && memoryCache2 != null) {
            SdkLog.logDebug("IBG-BR", "Saving In-memory cache to disk, no. of items to save is " + memoryCache.getAll());
            UserStepsManager.getInstance().saveCache(memoryCache, memoryCache2, new AttributeValue(3));
        }
    }

    /**
     * Treats both a missing state and a stored 0 as category 1: a selectedCategory of 3 returns 3,
     * while 0 returns 1.
     */
    public static int getConfigValueOrDefault() {
        FeedbackState state = FeedbackState.getInstance();
        if (state != null) {
            int i = state.selectedCategory;
            return i != 0 ? i : 1;
        }
        return 1;
    }

    /**
     * Returns true when the preference store or its reader is missing, or when
     * "last_sort_by_action" is absent or stored as 0, since getInt falls back to 0.
     */
    public static boolean isDefaultSortOrder() {
        PreferenceStore prefs = PreferenceStore.getFeatureRequestsPrefs();
        if (prefs != null) {
            PrefsReader prefsReader = PreferenceStore.getFeatureRequestsPrefs().prefs;
            return prefsReader == null || prefsReader.getInt("last_sort_by_action", 0) == 0;
        }
        return true;
    }

    /**
     * Derives the path from the snapshot file of the same session directory, so both files always
     * sit side by side.
     */
    public static File getOldSnapshotFile(File fSession) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fSession, "sessionDirectory");
        File snapshotFile = getSnapshotFile(fSession);
        return new File(ak.h_2.A0("-old", snapshotFile.getAbsolutePath()));
    }

    /**
     * Builds the path by joining the directory's absolute path, the platform separator and
     * "snapshot"; "/data/s1" becomes "/data/s1/snapshot".
     */
    public static File getSnapshotFile(File sessionDirectory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");
        StringBuilder builder = new StringBuilder();
        builder.append(sessionDirectory.getAbsolutePath());
        builder.append((Object) File.separator);
        builder.append("snapshot");
        return new File(builder.toString());
    }

    public static BugStorage getSettingsInstance() {
        if (settingsInstance == null) {
            settingsInstance = new BugStorage(5);
        }
        return settingsInstance;
    }

    /**
     * Maps the stored value to three codes: 0 stays 0, 1 stays 1, and every other value, negative
     * ones included, becomes 2.
     */
    public static int getSavedStateCode() {
        int savedState = FeedbackState.getInstance().savedState;
        if (savedState != 0) {
            return savedState == 1 ? 1 : 2;
        }
        return 0;
    }

    /**
     * When no state exists this returns a new FeedbackFlags that nothing else holds, so changes
     * made to it are not kept.
     */
    public static FeedbackFlags getSettings() {
        FeedbackState state = FeedbackState.getInstance();
        if (state != null) {
            return state.flags;
        }
        return new FeedbackFlags();
    }

    /**
     * A null state string leaves the report untouched. Otherwise the parsed URI is set on
     * reportData before the read, so the URI stays there even if loading fails. The report only
     * gets reportData after the state text has loaded.
     */
    public static void restoreBugState(Context context, BugReport fromCursor, ReportData reportData, String str) {
        if (str != null) {
            Uri uri = reportData.stateUri = Uri.parse(str);
            try {
                Storage.init(context);
                // Storage is initialised with the context before the dispatcher reads the state
                // text behind the URI, and the result is fed to loadStateData.
                reportData.loadStateData((String) ((DiskOperation) new TaggedDispatcher(26, uri)).execute(null));
                fromCursor.reportData = reportData;
            } catch (OutOfMemoryError | Exception e) {
                ComposeHelpers.reportNonFatal(0, "retrieving bug state throws error", e);
                SdkLog.logError("IBG-BR", "Retrieving bug state throws an exception");
            }
        }
    }

    /**
     * Dispatches on kind: kind 6 prunes the read queue, kind 23 stores user attributes, and every
     * other kind treats the list as ids and passes each one to removeStep, so the rows deleted
     * depend on this instance's kind.
     */
    public final void processAll(List list) {
        switch (kind) {
            case 6:
                // Each cached record is checked against every incoming record, so the work grows
                // as cached count times list size; a match needs equal chat numbers and equal
                // message ids, and null values on the cached side never match.
                for (ReadRecord cached : (List<ReadRecord>) getReadMessagesList()) {
                    for (ReadRecord record : (List<ReadRecord>) list) {
                        String chatNumber = cached.chatNumber;
                        if (chatNumber != null && chatNumber.equals(record.chatNumber)) {
                            String messageId = cached.messageId;
                            if (messageId != null && messageId.equals(record.messageId)) {
                                String recordChatNumber = record.chatNumber;
                                if (recordChatNumber != null) {
                                    // The cache is keyed by chat number, so a match removes the
                                    // whole entry for that chat through the kind 6 branch of
                                    // removeStep.
                                    removeStep(recordChatNumber);
                                }
                            }
                        }
                    }
                }
                return;
            case 23:
                {
                    SqlDatabase db = DatabaseAccess.getInstance().getDatabase();
                    // All inserts, the fallback calls and the trim run in one transaction; if any
                    // of them throws, setTransactionSuccessful is skipped and endTransaction rolls
                    // the batch back.
                    db.beginTransaction();
                    try {
                        Iterator<UserAttribute> it = ((List<UserAttribute>) list).iterator();
                        while (it.hasNext()) {
                            UserAttribute next = it.next();
                            // Attributes of type 1 are always inserted, other types only when
                            // CallKitHelper accepts their key and value, and the rest are skipped;
                            // an insert that returns -1 hands the attribute to
                            // DiagnosticLog.insert instead.
                            if ((next.type == 1 || CallKitHelper.isValidPair(next.key, next.value)) && db.insert(
                                    "user_attributes_table", DiagnosticLog.toContentValues(next)) == -1L) {
                                DiagnosticLog.insert(next);
                            }
                        }
                        StorageHandler dataHandler = StorageFactory.dataHandler;
                        // Trims the table with a limit of 100 after the inserts, inside the same
                        // transaction, so the table never ends the call above that limit because
                        // of this batch.
                        DiagnosticLog.trimUserAttributesTable(100);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        synchronized (db) {
                        }
                    }
                    return;
                }
            default:
                Iterator<String> it = ((List<String>) list).iterator();
                while (it.hasNext()) {
                    removeStep(it.next());
                }
                return;
        }
    }

    /**
     * The table name goes into the SQL text unchanged, so it must be a plain identifier; IF EXISTS
     * makes a missing table a no-op.
     */
    public final void dropTable(SQLiteDatabase database, String table) {
        database.execSQL("DROP TABLE IF EXISTS ".concat(table));
    }

    /**
     * Sets sync_status to 2 for each session id, one UPDATE per id with no enclosing transaction,
     * so an exception partway leaves earlier ids already updated; clearDatabase for kind 24 moves
     * rows from 0 to 1.
     */
    public final void markSessionsSynced(List list) {
        for (String id : (List<String>) list) {
            SqlDatabase db = DatabaseAccess.getInstance().getDatabase();
            ContentValues values = new ContentValues();
            values.put("sync_status", (Integer) 2);
            try {
                db.update("session_table", values, "session_id = ? ", new String[]{id});
            } finally {
                synchronized (db) {
                }
            }
        }
    }

    /**
     * Builds one JSON object per cached read record; org.json drops a key whose value is null, so
     * a record with no message id gives an object without "message_id".
     */
    public final JSONArray getReadMessagesJson() {
        JSONArray array = new JSONArray();
        for (ReadRecord record : (List<ReadRecord>) getReadMessagesList()) {
            try {
                JSONObject object = new JSONObject();
                object.put("chat_number", record.chatNumber);
                object.put("message_id", record.messageId);
                object.put("read_at", record.readAt);
                array.put(object);
            } catch (JSONException e) {
                SdkLog.logWarning("IBG-BR", "Error: " + e.getMessage() + " occurred while getting read messages");
            }
        }
        return array;
    }

    /**
     * Returns the state's own attachments list rather than a copy, so changes made by callers
     * affect the shared state; with no state it returns a new empty list.
     */
    public final List getCachedList() {
        FeedbackState state = FeedbackState.getInstance();
        if (state != null) {
            return state.attachments;
        }
        return new ArrayList<>();
    }

    /**
     * A missing state counts as disabled, and any status other than ENABLED returns false.
     */
    public final boolean isEnabled() {
        FeedbackState state = FeedbackState.getInstance();
        if (state != null) {
            return state.status == FeatureState.ENABLED;
        }
        return false;
    }

    /**
     * The activity and screen lifecycle callbacks from here on are required by the implemented
     * interfaces and do no work in this class.
     */
    @Override
    public final void onActivityPreCreate(Activity activity, TimeMetric metric) {}

    /**
     * Kind 11 treats the argument as a Throwable and only logs its message; every other kind
     * expects a VisualStepState, and the casts throw ClassCastException for any other type.
     */
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 11:
                SdkLog.logError("IBG-Core", "Error while receiving event: " + ((Throwable) o).getMessage());
                return;
            default:
                {
                    VisualStepState state = (VisualStepState) o;
                    StopMode stopMode;
                    // DISABLED maps to STOP_DELETE and INVOKED to STOP_TRIM_KEEP; every other
                    // state gives no stop mode, so the secondary instance is left alone.
                    if (state == VisualStepState.DISABLED) {
                        stopMode = StopMode.STOP_DELETE;
                    } else if (state == VisualStepState.INVOKED) {
                        stopMode = StopMode.STOP_TRIM_KEEP;
                    } else {
                        stopMode = null;
                    }
                    if (stopMode != null) {
                        SecondaryPoolHolder.getSecondaryInstance().onStateChanged(stopMode);
                    }
                    return;
                }
        }
    }

    /**
     * Returns the argument unchanged, typed as a Collection; null passes through, and a
     * non-collection throws ClassCastException.
     */
    @Override
    public final Object apply(Object o) {
        return (Collection) o;
    }

    /**
     * Kind 4 drops bugs_table, kind 8 clears the compose store, and every other kind removes state
     * files and then deletes three whole databases.
     */
    @Override
    public final void deleteDatabase() {
        switch (kind) {
            case 4:
                {
                    Database database = Database.getInstance();
                    if (database != null) {
                        database.beginTransaction();
                        try {
                            // The DROP statement is handed to the "IBG-db-executor" executor as a
                            // SqlTask instead of being run directly on this thread.
                            BackgroundExecutor.getExecutor("IBG-db-executor").execute(new SqlTask(16, database, "DROP TABLE IF EXISTS bugs_table"));
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                    return;
                }
            case 8:
                ComposeStore.getInstance().clear();
                return;
            default:
                {
                    // Files are removed first through this instance's deleteFiles, which does
                    // nothing when kind is 0, and this part runs even without an application
                    // context.
                    deleteFiles();
                    Context context = SdkEnvironment.getApplicationContext();
                    if (context != null) {
                        // Each database is closed and deleted while holding the lock of the object
                        // that owns it, so code locking the same owner cannot open or use it in
                        // the middle.
                        synchronized (DatabaseAccess.getInstance()) {
                            SqlDatabase sharedDatabase = DatabaseAccess.sharedDatabase;
                            SQLiteClosable openDatabase = (SQLiteDatabase) sharedDatabase.sqLiteDatabase;
                            // The open handle is closed before its file is deleted, and the field
                            // is cleared so it no longer points at the closed handle.
                            if (openDatabase != null) {
                                openDatabase.close();
                                sharedDatabase.sqLiteDatabase = null;
                            }
                            context.deleteDatabase(((SQLiteOpenHelper) sharedDatabase.openHelper).getDatabaseName());
                        }
                        synchronized (Database.getInstance()) {
                            Database.helper.close();
                            context.deleteDatabase(Database.helper.getDatabaseName());
                        }
                        synchronized (RepositoryFactory.Companion.getInstance()) {
                            SQLiteOpenHelper openHelper = RepositoryFactory.openHelper;
                            // The repository helper can be null, and then no database is deleted
                            // for it.
                            if (openHelper != null) {
                                openHelper.close();
                                context.deleteDatabase(openHelper.getDatabaseName());
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onActivityCreate(Activity activity, TimeMetric metric) {}

    /**
     * Returns the new row id, or -1 when there is no database, the report id is null, an exception
     * occurs or the executor returns no row id. Any exception inside the try, such as a null state
     * or category list, also ends as -1.
     */
    @Override
    public final long insert(BugReport bugReport) {
        Database database = Database.getInstance();
        if (database == null) {
            return -1L;
        }
        if (bugReport.id == null) {
            SdkLog.logWarning("IBG-BR", "Couldn't save the bug to DB because its ID is null");
            return -1L;
        }
        long result;
        database.beginTransaction();
        try {
            ContentValuesBuilder values = new ContentValuesBuilder();
            // Each put passes the Boolean held in the second slot of the matching BugReportKeys
            // entry together with the value.
            values.put("id", bugReport.id, (Boolean) BugReportKeys.id.second);
            values.put("message", bugReport.message, (Boolean) BugReportKeys.message.second);
            values.put("bug_state", bugReport.state.name(), (Boolean) BugReportKeys.bugState.second);
            // The temporary server token, the view hierarchy and the state URI are optional: each
            // column is written only when its value is non-null.
            String serverToken = bugReport.temporaryServerToken;
            if (serverToken != null) {
                values.put("temporary_server_token", serverToken, (Boolean) BugReportKeys.temporaryServerToken.second);
            }
            values.put("type", bugReport.type, (Boolean) BugReportKeys.type.second);
            values.put("categories_list", bugReport.getCategories().toString(), (Boolean) BugReportKeys.categoriesList.second);
            String viewHierarchy = bugReport.viewHierarchy;
            if (viewHierarchy != null) {
                values.put("view_hierarchy", viewHierarchy, (Boolean) BugReportKeys.viewHierarchy.second);
            }
            ReportData reportData = bugReport.reportData;
            if (reportData != null) {
                Uri uri = reportData.stateUri;
                if (uri != null) {
                    values.put("state", uri.toString(), (Boolean) BugReportKeys.state.second);
                }
            }
            // Attachments are inserted before the bug row and linked by bug id; an attachment
            // keeps its old id when its insert returns -1.
            for (AttachmentRecord attachment : (CopyOnWriteArrayList<AttachmentRecord>) bugReport.getAttachments()) {
                long attachmentId = AttachmentsDbHelper.insert(attachment, bugReport.id);
                if (attachmentId != -1L) {
                    attachment.id = attachmentId;
                }
            }
            // The insert runs on the database executor, and submitAndGet waits for its result, so
            // the row id is known before the transaction is marked successful.
            Long rowId = (Long) BackgroundExecutor.getExecutor("IBG-db-executor").submitAndGet(new ApmNetworkLogStore(database, "bugs_table", null, values, 14));
            result = rowId == null ? -1L : rowId.longValue();
            database.setTransactionSuccessful();
        } catch (Exception e) {
            SdkLog.logError("IBG-BR", "Something went wrong while inserting bug");
            // Returning here skips setTransactionSuccessful, so the finally block ends the
            // transaction without committing it.
            return -1L;
        } finally {
            database.endTransaction();
        }
        return result;
    }

    @Override
    public final void onActivityPostCreate(Activity activity, TimeMetric metric) {}

    /**
     * Returns the cache contents, or a new empty list when the read-queue cache has not been
     * registered.
     */
    public final List getReadMessagesList() {
        MemoryCache memoryCache = UserStepsManager.getInstance().getCache("read_queue_memory_cache_key");
        if (memoryCache != null) {
            return memoryCache.getAll();
        }
        return new ArrayList<>();
    }

    @Override
    public final void onActivityPreStart(Activity activity, TimeMetric metric) {}

    @Override
    public final void onActivityStart(Activity activity, TimeMetric metric) {}

    /**
     * Returns the current wall-clock time in epoch milliseconds as a boxed Long.
     */
    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    /**
     * Each kind applies one schema change. CREATE ... IF NOT EXISTS tolerates a second run, but
     * SQLite's ALTER TABLE ADD COLUMN fails if the column already exists, so each step with an
     * ALTER must run only once per database.
     */
    @Override
    public final void migrate(SQLiteDatabase database) {
        switch (kind) {
            case 14:
                if (database != null) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
                    database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )");
                    // The format fills the three slots in order, giving "ALTER TABLE
                    // apm_session_meta_data ADD COLUMN fragment_spans_total_count INTEGER DEFAULT
                    // 0".
                    String totalCountSql = String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0",
                            Arrays.copyOf(new Object[]{"apm_session_meta_data", "fragment_spans_total_count",
                            " INTEGER"}, 3));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(totalCountSql, "format(this, *args)");
                    database.execSQL(totalCountSql);
                    String droppedCountSql = String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0",
                            Arrays.copyOf(new Object[]{"apm_session_meta_data", "fragment_spans_dropped_count",
                            " INTEGER"}, 3));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(droppedCountSql, "format(this, *args)");
                    database.execSQL(droppedCountSql);
                }
                return;
            case 15:
                // Like kind 14, a null database skips the whole step.
                if (database != null) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS apm_compose_spans ( span_id INTEGER PRIMARY KEY AUTOINCREMENT,composable_name TEXT,spans TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
                    database.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_total_count  INTEGER  DEFAULT  0");
                    database.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_dropped_count  INTEGER  DEFAULT  0");
                }
                return;
            case 16:
                // Kind 16 has no null check, so the database must be non-null. The table is
                // rebuilt through a temp table: create, copy, drop the old one, rename.
                database.execSQL("CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
                // copyTableData switches on this same kind, so for kind 16 it uses the positional
                // INSERT form; the temp table's columns must therefore be declared in the same
                // order as the list.
                copyTableData(database, "session_table", "session_table_temp",
                        "session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status");
                dropTable(database, "session_table");
                renameTable(database, "session_table_temp", "session_table");
                return;
            case 17:
                // Adds production_usage to session_table first, then rebuilds anrs_table; copied
                // rows get long_message from the column default because it is not in the copied
                // list.
                database.execSQL("Alter TABLE session_table ADD COLUMN production_usage TEXT");
                database.execSQL("CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
                // This kind is 17, so copyTableData uses its explicit column-list form and the
                // columns line up by name.
                copyTableData(database, "anrs_table", "anrs_table_temp",
                        "anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state");
                dropTable(database, "anrs_table");
                renameTable(database, "anrs_table_temp", "anrs_table");
                return;
            case 18:
                // Drops the four tables and recreates them with their new layouts, so every row
                // they held is lost.
                ConfigProvider.executeStatements(database, "DROP TABLE IF EXISTS crashes_table", "DROP TABLE IF EXISTS anrs_table",
                        "DROP TABLE IF EXISTS bugs_table", "DROP TABLE IF EXISTS ndk_crashes_table");
                ConfigProvider.executeStatements(database,
                        "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )",
                        "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT,fingerprint TEXT DEFAULT NULL,level INTEGER DEFAULT NULL,uuid TEXT DEFAULT NULL)",
                        "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)",
                        "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)");
                // clearDatabase on a kind 18 instance only deletes the stored "crash_state" state,
                // which goes with the dropped crash data.
                clearDatabase();
                return;
            default:
                if (database != null) {
                    // Creates apm_experiment with one row per session (session_id is UNIQUE), adds
                    // the experiments counter column and drops sdk_api and sdk_event.
                    ConfigProvider.executeStatements(database,
                            "CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array BLOB,session_id INTEGER UNIQUE , CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
                            "ALTER TABLE apm_session_meta_data ADD COLUMN experiments_total_count  INTEGER DEFAULT 0",
                            "DROP TABLE IF EXISTS sdk_api", "DROP TABLE IF EXISTS sdk_event");
                }
                return;
        }
    }

    @Override
    public final void onScreenLoaded(Activity activity, long time, String screenName) {}

    @Override
    public final void onActivityPostStart(Activity activity, TimeMetric metric) {}

    @Override
    public final void onActivityStopped(Activity activity, long time) {}

    @Override
    public final void onActivityPreResume(Activity activity, TimeMetric metric) {}

    @Override
    public final void onActivityResume(Activity activity, TimeMetric metric) {}

    @Override
    public final void onScreenRendered(Activity activity, String screenName, long startTime, long duration) {}

    @Override
    public final void onActivityPostResume(Activity activity, TimeMetric metric) {}

    /**
     * Kind 10 loads the theme and always returns the light colour theme. Every other kind tries to
     * show a survey and returns a boxed Boolean that is true only when one was handed on.
     */
    @Override
    public final Object run() {
        switch (kind) {
            case 10:
                {
                    ThemeSettings.getInstance();
                    ThemeLoader.load();
                    return ColorTheme.InstabugColorThemeLight;
                }
            default:
                {
                    SdkLog.logDebug("IBG-Surveys", "showSurveyIfAvailable");
                    boolean shown;
                    // Gives false when the survey manager instance is absent or the SDK is
                    // disabled; otherwise it needs e() to return true and h() to return a non-null
                    // survey, which is then passed to g().
                    if (com.instabug.survey.f_2.i() != null) {
                        com.instabug.survey.f_2 surveyManager = com.instabug.survey.f_2.i();
                        if (!SdkEnvironment.isSdkEnabled()) {
                            SdkLog.logWarning("IBG-Surveys", "Couldn't show survey because Instabug SDK is disabled.");
                            shown = false;
                        } else {
                            try {
                                // keeps the ParseException handler below reachable for the compiler
                                if (false) {
                                    throw (ParseException) null;
                                }
                                SurveyItem survey;
                                if (surveyManager.e() && (survey = surveyManager.h()) != null) {
                                    surveyManager.g(survey);
                                    shown = true;
                                } else {
                                    shown = false;
                                }
                            } catch (ParseException e) {
                                SdkLog.logError("IBG-Surveys", "Something went wrong while getting first valid survey");
                                shown = false;
                            }
                        }
                    } else {
                        shown = false;
                    }
                    return shown;
                }
        }
    }

    @Override
    public final void onActivityPause(Activity activity, TimeMetric metric) {}

    /**
     * Kind 5 only stores the code in FeedbackState. Every other kind uses 0 to stop and clear the
     * monitor thread, and any other value to create one if none exists and an application context
     * is available.
     */
    public final void setSavedState(int state) {
        switch (kind) {
            case 5:
                FeedbackState.getInstance().savedState = state;
                return;
            default:
                if (SdkLog.threadHolder != null) {
                    ThreadHolder holder = SdkLog.threadHolder;
                    if (state == 0) {
                        MonitorThread thread = (MonitorThread) holder.thread;
                        if (thread != null) {
                            thread.interrupt();
                            holder.thread = null;
                        }
                    } else if ((MonitorThread) holder.thread == null && SdkEnvironment.getApplicationContext() != null) {
                        holder.thread = new MonitorThread(SdkEnvironment.getApplicationContext());
                    }
                }
                // Only a 0 also queues a task wrapping a new kind 12 instance on the DataHandler
                // and starts the handler.
                if (state == 0) {
                    DataHandler handler = DataHandler.getInstance();
                    handler.add(new com.instabug.bug.l_2(new TaskWrapper(new BugStorage(12)), new TaskWrapper[0]));
                    handler.start();
                }
                return;
        }
    }

    /**
     * Kind 5 stores the time under "last_bug_time", and nothing is written when the prefs or their
     * editor are missing; other kinds pass the time to the feature-request prefs.
     */
    public final void saveLastTime(long time) {
        switch (kind) {
            case 5:
                {
                    FeedbackPrefs prefs = FeedbackPrefs.getInstance();
                    if (prefs != null) {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                        if (editor != null) {
                            // apply() queues the write in the background, so the value is visible
                            // in memory right away but may not be on disk yet when this returns.
                            editor.putLong("last_bug_time", time);
                            ((SharedPreferences.Editor) prefs.editor).apply();
                        }
                    }
                    return;
                }
            default:
                if (PreferenceStore.getFeatureRequestsPrefs() != null) {
                    PreferenceStore.getFeatureRequestsPrefs().setLastActivityTime(time);
                }
                return;
        }
    }

    /**
     * Both names go into the SQL text unchanged, and SQLite fails if the target name already
     * exists.
     */
    public final void renameTable(SQLiteDatabase database, String from, String to) {
        database.execSQL("ALTER TABLE " + from + " RENAME TO " + to);
    }

    /**
     * With source "a", target "b" and columns "x,y", kind 16 runs "INSERT INTO b SELECT x,y FROM
     * a", matching target columns by position, while other kinds run "INSERT INTO b(x,y) SELECT
     * x,y FROM a".
     */
    public final void copyTableData(SQLiteDatabase database, String source, String target, String columns) {
        switch (kind) {
            case 16:
                database.execSQL("INSERT INTO " + target + " SELECT " + columns + " FROM " + source);
                return;
            default:
                database.execSQL("INSERT INTO " + target + "(" + columns + ") SELECT " + columns + " FROM " + source);
                return;
        }
    }

    /**
     * Updates every row whose id equals the given id inside one transaction, and does nothing when
     * no database exists.
     */
    public final void updateBug(String id, ContentValuesBuilder values) {
        Database database = Database.getInstance();
        if (database != null) {
            ArrayList list = new ArrayList<>();
            list.add(new WhereArgument(id, true));
            database.beginTransaction();
            try {
                database.update("bugs_table", values, "id=? ", list);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Writes the flag into the state's shared flag map; the call is ignored when there is no
     * state.
     */
    public final void setFlag(String key, boolean value) {
        if (FeedbackState.getInstance() != null) {
            ((Map) FeedbackState.getInstance().flagHolder.values).put(key, value);
        }
    }

    /**
     * Unlike the no-argument constructor, this one does not register the read-queue cache.
     */
    public BugStorage(int kind) {
        this.kind = kind;
    }

    /**
     * Reads every row of bugs_table into BugReport objects, fills in state and attachments for
     * each one, and returns an empty list when there is no database or context.
     */
    @Override
    public final ArrayList retrieveBugs(Context context) {
        Database database = Database.getInstance();
        if (database == null) {
            return new ArrayList<>();
        }
        if (context == null) {
            SdkLog.logWarning("IBG-BR", "Context was null while retrieving bugs from DB.");
            return new ArrayList<>();
        }
        ArrayList list = new ArrayList<>();
        DbCursor dbCursor = null;
        try {
            dbCursor = database.query("bugs_table", null, null, null, null, null, null, null);
            if (dbCursor != null) {
                Cursor cursor = dbCursor.cursor;
                if (cursor.moveToFirst()) {
                    do {
                        BugReport report = new BugReport();
                        report.id = dbCursor.getString(cursor.getColumnIndex("id"));
                        report.message = dbCursor.getString(cursor.getColumnIndex("message"));
                        // An unknown or null bug_state throws here; the outer catch then ends the
                        // whole loop, so the list holds only the reports read before the bad row.
                        report.state = Enum.valueOf(BugReportState.class,
                                dbCursor.getString(cursor.getColumnIndex("bug_state")));
                        report.temporaryServerToken = dbCursor.getString(cursor.getColumnIndex("temporary_server_token"));
                        report.type = dbCursor.getString(cursor.getColumnIndex("type"));
                        int categoriesIndex = cursor.getColumnIndex("categories_list");
                        // A categories value that is not valid JSON throws too and ends the loop
                        // the same way.
                        report.setCategories(new JSONArray(dbCursor.getString(categoriesIndex)));
                        report.viewHierarchy = dbCursor.getString(cursor.getColumnIndex("view_hierarchy"));
                        int stateIndex = cursor.getColumnIndex("state");
                        // The state is restored before the id check, so a row with a null id still
                        // has its state file read but is not returned.
                        restoreBugState(context, report, new ReportData(), dbCursor.getString(stateIndex));
                        if (report.id != null) {
                            // Attachments are read from the DatabaseAccess database, not from the
                            // Database that holds bugs_table, matching where insert stored them.
                            ArrayList attachments = AttachmentsDbHelper.retrieve(DatabaseAccess.getInstance().getDatabase(), report.id);
                            report.attachments = new CopyOnWriteArrayList<>(attachments);
                            list.add(report);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            SdkLog.logError("IBG-BR", "retrieve bug reports failed: ");
            ComposeHelpers.reportNonFatal(0, "retrieve bug reports failed: " + e.getMessage(), e);
        } finally {
            // The cursor is closed on every path, including after an exception in the middle of
            // the loop.
            if (dbCursor != null) {
                dbCursor.close();
            }
        }
        return list;
    }

    /**
     * Kind 0 deletes nothing. Every other kind empties and removes the state directory and the
     * cache directory, then clears stored states and the "non_fatal_state" entry.
     */
    @Override
    public final void deleteFiles() {
        switch (kind) {
            case 0:
                break;
            default:
                {
                    Context context = SdkEnvironment.getApplicationContext();
                    if (context != null) {
                        File directory = Storage.getStateDirectory(context);
                        if (directory.exists()) {
                            // The contents are deleted first because File.delete removes a
                            // directory only when it is empty.
                            FileHelper.deleteContents(directory);
                            directory.delete();
                        }
                    }
                    // The context is read again for the cache directory, so each directory is
                    // handled on its own and a missing context skips only that directory.
                    Context context1 = SdkEnvironment.getApplicationContext();
                    if (context1 != null) {
                        File directory = Storage.getCacheDirectory(context1);
                        if (directory.exists()) {
                            FileHelper.deleteContents(directory);
                            directory.delete();
                        }
                    }
                    // Stored states are cleared even when no application context is available.
                    Storage.clearStates();
                    Storage.deleteState("non_fatal_state");
                    break;
                }
        }
    }

    @Override
    public final void stop() {}

    // Sums the logs and screenshots sizes of all given session directories
    @Override
    public final Object invoke(Object input) {
        // Returns a Long; an empty list returns 0.
        Iterable iterable = (List) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "input");
        Long zero = 0L;
        Iterator iterator = iterable.iterator();
        Number total = zero;
        while (iterator.hasNext()) {
            SessionDirectory directory = (SessionDirectory) iterator.next();
            long previousTotal = total.longValue();
            // Logs size comes from "logs.txt" inside the directory, then from the file given by
            // getLogsFile, and is 0 when neither exists.
            File logsFile = new File(directory.getDirectory(), "logs.txt");
            if (!logsFile.exists()) {
                logsFile = null;
            }
            Long logsSize;
            if (logsFile == null) {
                logsSize = null;
            } else {
                logsSize = logsFile.length();
            }
            long logsBytes;
            if (logsSize == null) {
                File legacyLogsFile = directory.getLogsFile();
                if (!legacyLogsFile.exists()) {
                    legacyLogsFile = null;
                }
                if (legacyLogsFile == null) {
                    logsSize = null;
                } else {
                    logsSize = legacyLogsFile.length();
                }
                if (logsSize == null) {
                    logsBytes = 0L;
                } else {
                    logsBytes = logsSize;
                }
            } else {
                logsBytes = logsSize;
            }
            // Screenshots size is the sum of file lengths in the "screenshots" folder. An existing
            // but empty folder counts as 0 and skips the fallback to getScreenshotsFile, which is
            // used only when the folder is missing or cannot be listed.
            File screenshotsDirectory = new SessionFile(directory.getDirectory(), "screenshots");
            if (!screenshotsDirectory.exists()) {
                screenshotsDirectory = null;
            }
            File[] files;
            Long screenshotsSize;
            if (screenshotsDirectory != null && (files = screenshotsDirectory.listFiles()) != null) {
                screenshotsSize = zero;
                for (File file : files) {
                    screenshotsSize = file.length() + screenshotsSize.longValue();
                }
            } else {
                screenshotsSize = null;
            }
            long screenshotsBytes;
            if (screenshotsSize == null) {
                File legacyScreenshotsFile = directory.getScreenshotsFile();
                if (!legacyScreenshotsFile.exists()) {
                    legacyScreenshotsFile = null;
                }
                Long legacySize = null;
                if (legacyScreenshotsFile != null) {
                    legacySize = legacyScreenshotsFile.length();
                }
                screenshotsBytes = legacySize == null ? 0L : legacySize.longValue();
            } else {
                screenshotsBytes = screenshotsSize;
            }
            // For example, a 1200-byte logs.txt plus screenshots of 300 and 500 bytes adds 2000 to
            // the running total for that directory.
            total = logsBytes + screenshotsBytes + previousTotal;
        }
        return total;
    }

    public BugStorage(int kind, Object owner) {
        this.kind = kind;
    }

    /**
     * Kind 0 does nothing, kind 4 empties bugs_table, kind 18 drops the crash state, kind 23
     * removes type 1 user attributes, kind 24 moves unsynced sessions to status 1, and every other
     * kind wipes the data tables of all three stores.
     */
    @Override
    public final void clearDatabase() {
        switch (kind) {
            case 0:
                return;
            case 4:
                {
                    Database database = Database.getInstance();
                    if (database != null) {
                        database.beginTransaction();
                        try {
                            database.delete("bugs_table", null, null);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                    return;
                }
            case 18:
                Storage.deleteState("crash_state");
                return;
            case 23:
                {
                    // The uuid is fetched before taking the lock, and only attributes of type 1
                    // that belong to the current uuid are deleted.
                    String uuid = SessionHelper.getUuid();
                    synchronized (DiagnosticLog.class) {
                        SqlDatabase db = DatabaseAccess.getInstance().getDatabase();
                        String[] args = {String.valueOf(1), uuid};
                        db.beginTransaction();
                        try {
                            db.delete("user_attributes_table", "type = ? AND uuid =?", args);
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                            synchronized (db) {
                            }
                        }
                    }
                    return;
                }
            case 24:
                {
                    SqlDatabase db = DatabaseAccess.getInstance().getDatabase();
                    ContentValues values = new ContentValues();
                    values.put("sync_status", (Integer) 1);
                    try {
                        db.beginTransaction();
                        // Only rows with sync_status 0 change, to 1; rows already at 1 or at 2
                        // (set by markSessionsSynced) are left alone.
                        db.update("session_table", values, "sync_status = ? ", new String[]{String.valueOf(0)});
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        synchronized (db) {
                        }
                    }
                    return;
                }
            default:
                // The whole wipe is skipped when there is no application context.
                if (SdkEnvironment.getApplicationContext() != null) {
                    // The five DELETE statements run while holding the DatabaseAccess class lock,
                    // but they run without a transaction, so a failure leaves the earlier tables
                    // already emptied.
                    synchronized (DatabaseAccess.class) {
                        SqlDatabase sqlDatabase = DatabaseAccess.getInstance().getDatabase();
                        sqlDatabase.execSql("DELETE FROM network_logs");
                        sqlDatabase.execSql("DELETE FROM instabug_logs");
                        sqlDatabase.execSql("DELETE FROM attachments");
                        sqlDatabase.execSql("DELETE FROM crashes_table");
                        sqlDatabase.execSql("DELETE FROM experiments_table");
                    }
                    List tables = TableRegistry.tables;
                    RepositoryFactory repository = RepositoryFactory.Companion.getInstance();
                    // Clears each table name in TableRegistry.tables through the repository,
                    // passing null and 6 for every table.
                    Iterator iterator = TableRegistry.tables.iterator();
                    while (iterator.hasNext()) {
                        RepositoryFactory.clearTable(repository, (String) iterator.next(), null, 6);
                    }
                    Database database = Database.getInstance();
                    if (database != null) {
                        // These four deletes also run without a transaction, and only when the
                        // Database instance exists.
                        database.delete("bugs_table", null, null);
                        database.delete("fatal_hangs_table", null, null);
                        database.delete("terminations_table", null, null);
                        database.delete("session_replay_metadata", null, null);
                    }
                }
                return;
        }
    }

    @Override
    public final void start() {}

    /**
     * Kind 5 sets the state's sending flag and does nothing without a state; every other kind
     * forwards the flag to the StorageFactory instance.
     */
    @Override
    public final void setEnabled(boolean flag) {
        switch (kind) {
            case 5:
                {
                    FeedbackState state = FeedbackState.getInstance();
                    if (state != null) {
                        state.sending = flag;
                    }
                    return;
                }
            default:
                StorageFactory.getInstance().setEnabled(flag);
                return;
        }
    }

    /**
     * Kind 4 deletes the bug row with this id, kind 6 removes the read-queue entry keyed by this
     * chat number, and every other kind deletes the session row with this session id.
     */
    @Override
    public final void removeStep(String id) {
        switch (kind) {
            case 4:
                {
                    Database database = Database.getInstance();
                    if (database != null) {
                        ArrayList list = new ArrayList<>();
                        list.add(new WhereArgument(id, true));
                        database.beginTransaction();
                        try {
                            // The delete runs inside a transaction, so the row is removed only if
                            // the delete finishes without an exception.
                            database.delete("bugs_table", "id=? ", list);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                    return;
                }
            case 6:
                {
                    MemoryCache memoryCache = UserStepsManager.getInstance().getCache("read_queue_memory_cache_key");
                    if (memoryCache != null) {
                        memoryCache.remove(id);
                    }
                    return;
                }
            default:
                {
                    SqlDatabase db = DatabaseAccess.getInstance().getDatabase();
                    String[] args = {id};
                    try {
                        // This delete runs without a transaction; an id with no matching row
                        // deletes nothing and raises no error.
                        db.delete("session_table", "session_id = ? ", args);
                    } finally {
                        synchronized (db) {
                        }
                    }
                    return;
                }
        }
    }
}
