/*
 * Gives one class many unrelated roles, picked by the integer stored at construction. Among them:
 * storing and pruning captured network logs in a session-bound table and a dangling table,
 * building cached stub responses, syncing the stored app token, OS version and SDK version,
 * collecting crypto primitives, parsers and serializers, topologically sorting a dependency graph,
 * running a single database insert, and handling attachment or chat-sync upload results. Each
 * constructor records a role number and fills the four Object fields with that role's
 * collaborators. Nearly every method then casts those fields to the types it expects, so a method
 * works only on an instance built for its role. The callbacks onSuccess and onError pass through
 * handleUploadResponse and handleError, which switch on the role again.
 */
package apm.network;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

import com.google.crypto.tink.internal.SerializationRegistry;
import com.instabug.library.networkv2.RequestResponse;
import com.mapbox.navigation.ui.maneuver.view.MapboxSubManeuver;
import com.mapbox.navigation.ui.maneuver.view.MapboxTurnIconManeuver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import annotations.AnnotationSet;
import apm.logs.BitmapCompressor;
import app.actions.ActionDispatcher;
import app.actions.ActionType;
import app.apm2.BugStorage;
import app.apm3.NetworkLogData;
import app.callbacks.Handler2;
import app.callbacks3.LocalDatabase;
import app.compose.visibility.ComposeHelpers;
import app.crash2.CrashEntry;
import app.di2.AppComponentImpl;
import app.di2.ComponentImpl;
import app.dispatch.ResultConsumer;
import app.dispatch2.MultiTaskHandler;
import app.formatting.ContentValuesBuilder;
import app.formatting.Database;
import app.hiking.ui.CallKitHelper;
import app.instabug.data.CoreConfig;
import app.instabug.data.DataHandler;
import app.instabug.data.UserDataSync;
import app.lazy.LazyValue;
import app.logging.ViewUtils;
import app.pipeline.AppTokenState;
import app.pipeline.ComponentFactory;
import app.pipeline.OsVersionState;
import app.pipeline.SdkVersionState;
import app.reporting.ReportingStore;
import app.surveys.HeaderValidator;
import app.text.TextComposables;
import text.matching.StringExtKt;
import app.util.AppUtils;
import app.util5.Attachment;
import background.tasks.ChatSyncTask;
import binding.RootViewProvider;
import bugs.AttachmentQueue;
import bugs.cleanup.BugAttachmentCleaner;
import cache.LogStore;
import cleanup.LogCleaner;
import collection.SmallArrayMap;
import crashes.CrashAttachmentCleaner;
import crypto.FullPrimitive;
import database.DatabaseManager;
import diagnostics.DiagnosticLog;
import app.buffer.TableIntField;
import errors.ErrorReporter;
import events.EventMapper;
import handler.ScheduledTaskHandler;
import http.HeaderList;
import instabug.core.SdkCore;
import instabug.core.SqlDatabase;
import keyset.KeyStatus;
import keyset.KeysetKey;
import keyset.PrefixType;
import listeners.ChangeListener;
import listeners.registry.ListenerRegistry;
import logging.errors.ExceptionLogger;
import mockserver.BodyConverter;
import mockserver.EntryIterator;
import mockserver.ResponseSource;
import mockserver.StubResponse;
import mockserver.StubResponseBody;
import mockserver.model.Entry;
import mockserver.model.Header;
import netconfig.NetworkConfig;
import pools.ObjectPool;
import primitiveset.CryptoKey;
import primitiveset.PrefixId;
import primitiveset.PrimitiveEntry;
import provider.BitmapScaler;
import requests.PendingRequests;
import responses.EventRecord;
import session.meta.SessionMeta;
import session.storage.Logger2;
import sqlite.SqlStatement;
import statements.StatementPool;
import app.task2.ResultProvider;
import textlog.HashCombiner;
import threading.CallbackExecutor;
import threading.MainThreadPoster;

/**
 * Implements several store and callback interfaces at once, but each interface method reads the
 * same four generic fields. An interface method is only meaningful on an instance whose
 * constructor stored the matching collaborators.
 */
public final class ApmNetworkLogStore implements ResponseSource, LogCleaner, LogStore, Handler2, ResultProvider, MainThreadPoster, RootViewProvider {
    // Selects which role this instance plays and how the other fields are interpreted.
    public int switching_field;
    /**
     * These four slots change meaning with the role. For the network-log role they hold the
     * session-bound store, the dangling store, the logger and the session metadata. For attachment
     * roles they hold the attachment, its queue or crash entry, the list of uploaded attachments
     * and the listener. For the registry role they hold four serializer and parser maps.
     */
    public Object timeSource;
    public Object scheduler;
    public Object logger;
    public Object eventQueue;

    /**
     * Fills the fields only for roles 2, 7, 9 and 13. Any other value leaves all four fields null,
     * so a method that casts and dereferences them throws a NullPointerException.
     */
    public ApmNetworkLogStore(int i) {
        this.switching_field = i;
        if (i != 2) {
            if (i != 7) {
                if (i != 9) {
                    // Gives the same wiring as the CoreConfig constructor, but with a default
                    // config. The three lazies receive this instance with indexes 0, 1 and 2.
                    // syncAppState reads them back as app token, OS version and SDK version state.
                    if (i == 13) {
                        this.timeSource = CoreConfig.createDefault();
                        this.scheduler = CallKitHelper.lazy(new ComponentFactory(this, 0));
                        this.logger = CallKitHelper.lazy(new ComponentFactory(this, 1));
                        this.eventQueue = CallKitHelper.lazy(new ComponentFactory(this, 2));
                    }
                } else {
                    // Network-log wiring: the session-bound store, the dangling store wrapped
                    // around the shared database manager, the logger and the session metadata, all
                    // taken from BitmapScaler. insertEntry and clearCache skip their metadata
                    // steps when eventQueue is null.
                    this.timeSource = new BitmapCompressor(8);
                    this.scheduler = new DataHandler(BitmapScaler.getDatabaseManager());
                    this.logger = BitmapScaler.getLogger();
                    this.eventQueue = BitmapScaler.getSessionMeta();
                }
            } else {
                // Four empty maps, filled later by registerSerializer, registerParser,
                // registerLiteSerializer and registerLiteParser.
                this.timeSource = new HashMap();
                this.scheduler = new HashMap();
                this.logger = new HashMap();
                this.eventQueue = new HashMap();
            }
        } else {
            // Graph state: scheduler maps each node to its list of outgoing edges, which
            // visitGraphNode walks.
            this.timeSource = new ObjectPool(10, 1);
            this.scheduler = new SmallArrayMap();
            this.logger = new ArrayList();
            this.eventQueue = new HashSet();
        }
    }

    /**
     * Delegates to the session-bound store, so it needs the role-9 wiring in which timeSource is
     * that store.
     */
    @Override
    public final Map loadLogs(long id) {
        return ((BitmapCompressor) this.timeSource).loadLogs(id);
    }

    /**
     * Returns the logs of one session whose duration is above zero, in cursor order. It returns
     * null when the store has no database manager or the query throws. An empty list means the
     * session has no such rows, which is different from a failure.
     */
    public final List loadCompletedLogs(String sessionId) {
        BitmapCompressor bitmapCompressor = (BitmapCompressor) this.timeSource;
        DatabaseManager databaseManager = (DatabaseManager) bitmapCompressor.databaseManager;
        if (databaseManager == null) {
            return null;
        }
        ArrayList logs = new ArrayList();
        SqlDatabase database = ((DatabaseManager) bitmapCompressor.databaseManager).getDatabase();
        // The two selection arguments fill the placeholders in order: the session id first, then
        // the duration lower bound.
        String[] selectionArgs = {sessionId, "0"};
        Cursor cursor = null;
        try {
            cursor = database.query("apm_network_log", null, "session_id = ? AND duration > ?", selectionArgs, null);
            if (cursor != null) {
                // Each row becomes one log object through the store's readLog, so the mapping from
                // columns to fields lives there.
                while (cursor.moveToNext()) {
                    logs.add(bitmapCompressor.readLog(cursor));
                }
            }
            synchronized (database) {
            }
            return logs;
        } catch (Exception e) {
            ((Logger2) bitmapCompressor.logger).error("DB execution a sql failed: " + e.getMessage(), e);
            // Failures are logged and reported as non-fatal, and the caller gets null instead of
            // an exception.
            ComposeHelpers.reportNonFatal(0, "DB execution a sql failed: " + e.getMessage(), e);
            return null;
        } finally {
            // The cursor is closed on both the success path and the failure path, including when
            // readLog throws partway through the loop.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the new row id. It returns -1 when the SDK core is not built, network logging is
     * disabled, or the insert fails. Entries without a session id go to the dangling table; all
     * others go to the session-bound store and trigger per-session pruning.
     */
    @Override
    public final long insertEntry(NetworkLogData networkLogData) {
        String sessionId = networkLogData.getSessionId();
        boolean isBuilt = SdkCore.isBuilt();
        // -1 is the failure sentinel. The pruning steps below check it, and it is what callers
        // receive when nothing was written.
        long rowId = -1L;
        if (isBuilt) {
            NetworkConfig networkConfig = BitmapScaler.getNetworkConfig();
            if (networkConfig.isEnabled()) {
                // A null session id selects the dangling table. The row is built with the insert
                // flag true, and the retention trim runs only after a successful insert.
                if (sessionId == null) {
                    DataHandler dataHandler = (DataHandler) this.scheduler;
                    DatabaseManager databaseManager = (DatabaseManager) dataHandler.source;
                    if (databaseManager != null) {
                        SqlDatabase database = databaseManager.getDatabase();
                        rowId = database.insert("dangling_apm_network_log", dataHandler.buildContentValues(networkLogData, true));
                        synchronized (database) {
                        }
                    } else {
                        // Without a database manager the dangling insert is skipped and the
                        // failure sentinel is kept.
                        rowId = -1L;
                    }
                    if (rowId != -1L) {
                        Logger2 log = (Logger2) this.logger;
                        networkLogData.describe();
                        log.log(4);
                        ((DataHandler) this.scheduler).trimNetworkLogs(networkConfig.getRetentionMillis());
                    }
                } else {
                    // With a session, the entry goes to the session-bound store. Three pruning
                    // steps then run in order: cap the session's row count, record how many rows
                    // that removed, and delete rows older than the retention window.
                    rowId = ((BitmapCompressor) this.timeSource).insertEntry(sessionId, networkLogData);
                    if (rowId != -1L) {
                        Logger2 log = (Logger2) this.logger;
                        networkLogData.describe();
                        log.log(4);
                        SessionMeta sessionMeta = (SessionMeta) this.eventQueue;
                        // Session metadata is optional. Without it, neither the per-session cap
                        // nor the dropped count is applied, but age-based deletion below still
                        // runs.
                        if (sessionMeta != null) {
                            sessionMeta.beginSession(sessionId);
                            // The count returned by trimEntries reaches updateCount only when it
                            // is positive, so a zero result leaves the session metadata unchanged.
                            int trimEntries = ((BitmapCompressor) this.timeSource).trimEntries(networkConfig.getMaxEntries(), sessionId);
                            if (trimEntries > 0) {
                                ((Logger2) this.logger).log(4);
                                ((SessionMeta) this.eventQueue).updateCount(trimEntries, sessionId);
                            }
                        }
                        ((BitmapCompressor) this.timeSource).deleteOlderThan(networkConfig.getRetentionMillis());
                    }
                }
            }
            ((Logger2) this.logger).log(4);
        }
        // The closing log call above runs whenever the core is built, even when logging is
        // disabled and rowId stays -1.
        return rowId;
    }

    /**
     * Rewrites the stored row whose log_id equals the entry's id, using content values built with
     * the flag false. It picks the dangling table when isSecure() is true and the session-bound
     * table otherwise. Nothing happens when the core is not built, logging is disabled, or the
     * chosen store has no database manager.
     */
    @Override
    public final void deleteEntry(NetworkLogData networkLogData) {
        if (SdkCore.isBuilt() && BitmapScaler.getNetworkConfig().isEnabled()) {
            if (networkLogData.isSecure()) {
                DataHandler dataHandler = (DataHandler) this.scheduler;
                DatabaseManager databaseManager = (DatabaseManager) dataHandler.source;
                if (databaseManager != null) {
                    SqlDatabase database = databaseManager.getDatabase();
                    // The numeric id is turned into the single string selection argument for the
                    // log_id placeholder.
                    database.update("dangling_apm_network_log", dataHandler.buildContentValues(networkLogData, false), "log_id = ?",
                            new String[]{String.valueOf(networkLogData.getId())});
                    synchronized (database) {
                    }
                }
            } else {
                BitmapCompressor bitmapCompressor = (BitmapCompressor) this.timeSource;
                DatabaseManager databaseManager = (DatabaseManager) bitmapCompressor.databaseManager;
                if (databaseManager != null) {
                    SqlDatabase database = databaseManager.getDatabase();
                    database.update("apm_network_log", bitmapCompressor.buildContentValues(networkLogData, false), "log_id = ?",
                            new String[]{String.valueOf(networkLogData.getId())});
                    synchronized (database) {
                    }
                }
            }
        }
    }

    /**
     * Pausing has exactly the effect of stop: the work is handed to a background executor, not
     * done on the caller's thread.
     */
    @Override
    public final void pause() {
        stop();
    }

    /**
     * Deletes every row that carries a gRPC method name from both tables. Each table is skipped on
     * its own when its database manager or database is null.
     */
    @Override
    public final void resume() {
        DatabaseManager databaseManager = (DatabaseManager) ((BitmapCompressor) this.timeSource).databaseManager;
        if (databaseManager != null) {
            SqlDatabase database = databaseManager.getDatabase();
            if (database != null) {
                database.delete("apm_network_log", "grpc_method_name IS NOT NULL", null);
                synchronized (database) {
                }
            }
        }
        // The dangling table is handled after the session-bound one, and its null checks are
        // separate, so a missing first database does not stop this step.
        DatabaseManager databaseManager2 = (DatabaseManager) ((DataHandler) this.scheduler).source;
        if (databaseManager2 != null) {
            SqlDatabase database2 = databaseManager2.getDatabase();
            if (database2 != null) {
                database2.delete("dangling_apm_network_log", "grpc_method_name IS NOT NULL", null);
                synchronized (database2) {
                }
            }
        }
    }

    /**
     * All three branches call handleError, which does the role-specific work. The argument must be
     * a Throwable or the cast throws.
     */
    @Override
    public final void onError(Object obj) {
        switch (this.switching_field) {
            case 10:
                handleError((Throwable) obj);
                return;
            case 11:
                handleError((Throwable) obj);
                return;
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Returns timeSource as the root view. It is valid only for a role whose timeSource is a View,
     * such as role 17 with its ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        return (View) this.timeSource;
    }

    /**
     * Builds the stub response for the next entry from the iterator and caches it per entry in the
     * logger map, so a repeated entry returns the same response object. Each call advances the
     * iterator, even when the cache answers.
     */
    @Override
    public final StubResponse buildResponse() {
        Entry entry = (Entry) ((EntryIterator) this.scheduler).next();
        StubResponse cached = (StubResponse) ((Map) this.logger).get(entry);
        if (cached != null) {
            return cached;
        }
        // The builder starts as a copy of the template response. Code, message, headers and body
        // are then set from the entry.
        StubResponse template = (StubResponse) this.eventQueue;
        EventRecord eventRecord = new EventRecord();
        eventRecord.code = template.code;
        eventRecord.message = template.message;
        eventRecord.body = template.body;
        eventRecord.headers = template.headers;
        BodyConverter bodyConverter = (BodyConverter) this.timeSource;
        eventRecord.code = entry.code();
        eventRecord.message = entry.message();
        Header[] headers = entry.headers();
        // Headers are flattened into alternating name and value strings: for headers A: x and B: y
        // the array becomes [A, x, B, y]. The 20 is only the initial capacity, not a limit.
        ArrayList arrayList = new ArrayList(20);
        for (Header header : headers) {
            String name = header.name();
            String value = header.value();
            // Each name and value is null-checked and validated before it is added, so an invalid
            // header throws here and never reaches the response.
            AppUtils.requireNonNullParameter(name, "name");
            AppUtils.requireNonNullParameter(value, "value");
            HeaderValidator.validateName(name);
            HeaderValidator.validateValue(value, name);
            arrayList.add(name);
            // Only the value is normalized; the name is stored as given.
            arrayList.add(StringExtKt.normalize(value).toString());
        }
        eventRecord.headers = new HeaderList((String[]) arrayList.toArray(new String[0]));
        // The body combines the converter's output for the entry's body factory with the entry's
        // raw body.
        eventRecord.body = new StubResponseBody(bodyConverter.convert(entry.bodyFactory()), entry.body());
        StubResponse response = eventRecord.build();
        ((Map) this.logger).put(entry, response);
        return response;
    }

    /**
     * Compares three stored values with current ones and dispatches an action for each value that
     * changed. The app token and OS version live in shared preferences behind DataHandler; the SDK
     * version lives in CoreConfig. Each check runs only when its lazy state holds a non-null
     * value.
     */
    public final void syncAppState(int osVersion) {
        if (((AppTokenState) ((LazyValue) this.scheduler).getValue()).value != null) {
            DataHandler dataHandler = DataHandler.getInstance();
            String savedToken = null;
            String token;
            SharedPreferences sharedPreferences;
            // A missing DataHandler instance or preferences object counts as no stored token.
            if (dataHandler != null && (sharedPreferences = (SharedPreferences) DataHandler.getInstance().source) != null) {
                token = sharedPreferences.getString("ib_app_token", null);
            } else {
                token = null;
            }
            // When a non-blank token is stored, the current token replaces it and APP_TOKEN is
            // dispatched only if the two differ. Stored "a" with current "b" writes "b" and
            // dispatches; stored "a" with current "a" does nothing.
            if (token != null && !StringExtKt.isBlank(token)) {
                if (DataHandler.getInstance() != null) {
                    SharedPreferences sharedPreferences2 = (SharedPreferences) DataHandler.getInstance().source;
                    if (sharedPreferences2 != null) {
                        savedToken = sharedPreferences2.getString("ib_app_token", null);
                    }
                }
                if (!AppUtils.equalsNullable(savedToken, UserDataSync.getCurrent().token)) {
                    String currentToken = UserDataSync.getCurrent().token;
                    if (DataHandler.getInstance() != null) {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) DataHandler.getInstance().editor;
                        if (editor != null) {
                            editor.putString("ib_app_token", currentToken).apply();
                        }
                    }
                    ActionType actionType = ActionType.APP_TOKEN;
                    ActionDispatcher.dispatcher.dispatch(actionType);
                }
            } else {
                // A missing or blank stored token is overwritten with the current one without
                // dispatching, so the first recorded token never counts as a change.
                String currentToken = UserDataSync.getCurrent().token;
                if (DataHandler.getInstance() != null) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) DataHandler.getInstance().editor;
                    if (editor != null) {
                        editor.putString("ib_app_token", currentToken).apply();
                    }
                }
            }
        }
        // The labeled block lets the branch that found a stored OS version skip the unconditional
        // write at the end.
        osVersionCheck:
        {
            if (((OsVersionState) ((LazyValue) this.logger).getValue()).value != null) {
                if (DataHandler.getInstance() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) DataHandler.getInstance().source;
                    if (sharedPreferences != null) {
                        int storedVersion = -1;
                        // -1 marks an absent value. Stored 30 with osVersion 33 writes 33 and
                        // dispatches OS_VERSION; stored 33 with osVersion 33 does nothing.
                        if (sharedPreferences.getInt("os_version", -1) != -1) {
                            if (DataHandler.getInstance() != null) {
                                SharedPreferences sharedPreferences2 = (SharedPreferences) DataHandler.getInstance().source;
                                if (sharedPreferences2 != null) {
                                    storedVersion = sharedPreferences2.getInt("os_version", -1);
                                }
                            }
                            if (storedVersion != osVersion) {
                                if (DataHandler.getInstance() != null) {
                                    SharedPreferences.Editor editor = (SharedPreferences.Editor) DataHandler.getInstance().editor;
                                    if (editor != null) {
                                        editor.putInt("os_version", osVersion).apply();
                                    }
                                }
                                ActionType actionType = ActionType.OS_VERSION;
                                ActionDispatcher.dispatcher.dispatch(actionType);
                            }
                            break osVersionCheck;
                        }
                    }
                }
                // Reached when no version was stored or the preferences were unavailable. The
                // current version is written without dispatching.
                if (DataHandler.getInstance() != null) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) DataHandler.getInstance().editor;
                    if (editor != null) {
                        editor.putInt("os_version", osVersion).apply();
                    }
                }
            }
        }
        // Dispatches SDK_VERSION when CoreConfig holds a version that differs from the hard-coded
        // string. CoreConfig is reset afterwards whether or not anything was dispatched.
        SdkVersionState sdkVersionState = (SdkVersionState) ((LazyValue) this.eventQueue).getValue();
        if (sdkVersionState.value != null) {
            if (CoreConfig.getSdkVersion() != null && !AppUtils.equalsNullable(CoreConfig.getSdkVersion(), "12.4.1")) {
                ActionType actionType = ActionType.SDK_VERSION;
                ActionDispatcher.dispatcher.dispatch(actionType);
            }
            CoreConfig.reset();
        }
    }

    /**
     * Adds one key and its primitive to the map in scheduler, grouped by output prefix. The entry
     * is also recorded in logger when it is the primary.
     */
    public final void addPrimitive(FullPrimitive fullPrimitive, Object primitive, KeysetKey key, boolean isPrimary) throws GeneralSecurityException {
        // A null map means the collection is already built, so a later add is rejected.
        if (((ConcurrentMap) this.scheduler) == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        // Both primitive arguments may be passed, but not both null.
        if (fullPrimitive == null && primitive == null) {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
        // Keys with any status other than ENABLED are refused before any parsing happens.
        if (key.getStatus() != KeyStatus.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        Map primitives = (ConcurrentMap) this.scheduler;
        Integer keyId = key.getKeyId();
        PrefixType prefixType = key.getPrefixType();
        PrefixType rawType = PrefixType.RAW;
        byte[] noPrefix = null;
        // RAW keys are parsed without an id requirement; every other prefix type requires the
        // key's own id.
        Integer idRequirement = prefixType == rawType ? null : keyId;
        // The key data is parsed into a key object through the global registry, with a legacy
        // fallback, before the prefix is computed. An unparsable key therefore throws here and
        // nothing is added.
        CryptoKey parsedKey = com.google.crypto.tink.internal.MutableSerializationRegistry.globalInstance().parseKeyWithLegacyFallback(com.google.crypto.tink.internal.ProtoKeySerialization.create(key.getKeyData().getTypeUrl(),
                key.getKeyData().getValue(), key.getKeyData().getMaterialType(), key.getPrefixType(), idRequirement), com.google.crypto.tink.InsecureSecretKeyAccess.get());
        // The prefix depends on the prefix type's ordinal. Ordinal 1 gives byte 1 followed by the
        // key id; ordinals 2 and 4 give byte 0 followed by the id; ordinal 3 gives the empty
        // prefix; any other ordinal throws. ByteBuffer writes the id big-endian, so key id 258
        // with ordinal 1 yields 01 00 00 01 02.
        int ordinal = key.getPrefixType().ordinal();
        byte[] prefix;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    prefix = CryptoKey.EMPTY_PREFIX;
                } else {
                    if (ordinal != 4) {
                        throw new GeneralSecurityException("unknown output prefix type");
                    }
                    prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
                }
            } else {
                prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
            }
        } else {
            prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.getKeyId()).array();
        }
        KeyStatus status = key.getStatus();
        PrefixType entryPrefixType = key.getPrefixType();
        int id = key.getKeyId();
        String typeUrl = key.getKeyData().getTypeUrl();
        PrimitiveEntry entry = new PrimitiveEntry(fullPrimitive, primitive, prefix, status, entryPrefixType, id, typeUrl, parsedKey);
        // The entry is first stored alone under its prefix. put returns any earlier list; if there
        // was one, the entry is appended to a copy of it and stored again. Lists are replaced,
        // never mutated, so two keys with prefix P end up as [first, second] under P.
        ArrayList arrayList = new ArrayList();
        arrayList.add(entry);
        byte[] entryPrefix = entry.outputPrefix;
        // The prefix bytes are copied, so the map key does not share the array held by the entry.
        byte[] prefixCopy = entryPrefix != null ? Arrays.copyOf(entryPrefix, entryPrefix.length) : noPrefix;
        PrefixId prefixId = new PrefixId(prefixCopy);
        List list = (List) primitives.put(prefixId, Collections.unmodifiableList(arrayList));
        if (list != null) {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(list);
            arrayList2.add(entry);
            primitives.put(prefixId, Collections.unmodifiableList(arrayList2));
        }
        // Only one primary is allowed. A second primary throws and leaves the first one recorded,
        // although its entry was already added to the map above.
        if (isPrimary) {
            if (((PrimitiveEntry) this.logger) != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            this.logger = entry;
        }
    }

    /**
     * Passes the four fields to the reporting store in order. In this role each field must hold an
     * Integer or null.
     */
    public final ReportingStore buildConfig() {
        return new ReportingStore((Integer) this.timeSource, (Integer) this.scheduler, (Integer) this.logger, (Integer) this.eventQueue, 1);
    }

    /**
     * Runs the pooled statement in logger with the session id bound to parameter 1, inside a
     * transaction. A null id is bound as SQL NULL rather than skipped.
     */
    public final void deleteBySessionId(String str) {
        SqlStatement statement;
        ((LocalDatabase) this.timeSource).assertNotSuspendingTransaction();
        statement = (SqlStatement) ((StatementPool) this.logger).acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((LocalDatabase) this.timeSource).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((LocalDatabase) this.timeSource).setTransactionSuccessful();
        } finally {
            ((LocalDatabase) this.timeSource).endTransaction();
            ((StatementPool) this.logger).release(statement);
        }
    }

    /**
     * Uses the same transaction and pool pattern as deleteBySessionId, but with the statement pool
     * in eventQueue and no bound parameter.
     */
    public final void deleteAll() {
        SqlStatement statement;
        ((LocalDatabase) this.timeSource).assertNotSuspendingTransaction();
        statement = (SqlStatement) ((StatementPool) this.eventQueue).acquire();
        ((LocalDatabase) this.timeSource).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((LocalDatabase) this.timeSource).setTransactionSuccessful();
        } finally {
            ((LocalDatabase) this.timeSource).endTransaction();
            ((StatementPool) this.eventQueue).release(statement);
        }
    }

    /**
     * All three branches call handleUploadResponse, so the argument must be a RequestResponse;
     * parsing errors can surface as JSONException.
     */
    @Override
    public final void onSuccess(Object obj) throws JSONException {
        switch (this.switching_field) {
            case 10:
                handleUploadResponse((RequestResponse) obj);
                return;
            case 11:
                handleUploadResponse((RequestResponse) obj);
                return;
            default:
                handleUploadResponse((RequestResponse) obj);
                return;
        }
    }

    /**
     * Depth-first topological sort. A node is appended to sorted only after every node reachable
     * through its edges, so dependencies come first: with edges A→B and B→C, visiting A yields [C,
     * B, A].
     */
    public final void visitGraphNode(Object node, ArrayList sorted, HashSet visiting) {
        // Nodes already sorted are skipped, so a dependency shared by several nodes is added only
        // once.
        if (sorted.contains(node)) {
            return;
        }
        // visiting holds the current path. Meeting one of its nodes again means a cycle, so A→B→A
        // throws.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node with no entry in the edge map is a leaf and is added straight away.
        ArrayList edges = (ArrayList) ((SmallArrayMap) this.scheduler).getOrDefault(node, null);
        if (edges != null) {
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                visitGraphNode(edges.get(i), sorted, visiting);
            }
        }
        // The node leaves the path before it is recorded, so a later visit from another branch
        // sees it as sorted, not as a cycle.
        visiting.remove(node);
        sorted.add(node);
    }

    /**
     * Registers a key parser in the scheduler map, indexed by serialization class and object
     * identifier. Registering an equal parser again does nothing; a different parser for the same
     * index throws. Equality is checked in both directions so an asymmetric equals cannot let a
     * mismatch through.
     */
    public final void registerParser(com.google.crypto.tink.internal.KeyParser parser) throws GeneralSecurityException {
        SerializationRegistry.ParserIndex index = new SerializationRegistry.ParserIndex(parser.getSerializationClass(), parser.getObjectIdentifier());
        if (((Map) this.scheduler).containsKey(index)) {
            com.google.crypto.tink.internal.KeyParser existing = (com.google.crypto.tink.internal.KeyParser) ((Map) this.scheduler).get(index);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + index);
            }
            return;
        }
        ((Map) this.scheduler).put(index, parser);
    }

    /**
     * Registers a key serializer in the timeSource map, indexed by key class and serialization
     * class, with the same rules: repeat equal registrations do nothing and a conflict throws.
     */
    public final void registerSerializer(com.google.crypto.tink.internal.KeySerializer serializer) throws GeneralSecurityException {
        SerializationRegistry.SerializerIndex index = new SerializationRegistry.SerializerIndex(serializer.getKeyClass(), serializer.getSerializationClass());
        if (((Map) this.timeSource).containsKey(index)) {
            com.google.crypto.tink.internal.KeySerializer existing = (com.google.crypto.tink.internal.KeySerializer) ((Map) this.timeSource).get(index);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + index);
            }
            return;
        }
        ((Map) this.timeSource).put(index, serializer);
    }

    /**
     * Registers a parameters parser in the eventQueue map. It follows the same index and both-way
     * equality rules as registerParser.
     */
    public final void registerLiteParser(com.google.crypto.tink.internal.ParametersParser parser) throws GeneralSecurityException {
        SerializationRegistry.ParserIndex index = new SerializationRegistry.ParserIndex(parser.getSerializationClass(), parser.getObjectIdentifier());
        if (((Map) this.eventQueue).containsKey(index)) {
            com.google.crypto.tink.internal.ParametersParser existing = (com.google.crypto.tink.internal.ParametersParser) ((Map) this.eventQueue).get(index);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + index);
            }
            return;
        }
        ((Map) this.eventQueue).put(index, parser);
    }

    /**
     * Inserts the built content values into the table named by timeSource, with the string in
     * scheduler as the second argument, using conflict code 5, which the failure messages name as
     * replace. It returns the row id or -1.
     */
    @Override
    public final Object run() {
        ((Database) this.eventQueue).ensureOpen();
        Long rowId;
        try {
            if (((Database) this.eventQueue).isReady()) {
                rowId = ((Database) this.eventQueue).sqliteDatabase.insertWithOnConflict((String) this.timeSource, (String) this.scheduler, ((ContentValuesBuilder) this.logger).build(), 5);
            } else {
                ((Database) this.eventQueue).reportFailure("DB insertion with on conflict replace failed");
                rowId = -1L;
            }
        } catch (Exception e) {
            ComposeHelpers.reportNonFatal(0, "DB insertion with on conflict replace failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            ((Database) this.eventQueue).reportFailure("DB insertion with on conflict replace failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
            rowId = -1L;
        } catch (OutOfMemoryError e2) {
            ComposeHelpers.reportNonFatal(0, "DB insertion with on conflict replace failed: " + e2.getMessage() + Arrays.toString(e2.getStackTrace()), e2);
            ((Database) this.eventQueue).reportFailure("DB insertion with on conflict replace failed due to: " + e2.getMessage() + Arrays.toString(e2.getStackTrace()));
            rowId = -1L;
        }
        return rowId;
    }

    /**
     * Registers a parameters serializer in the logger map, with the same index and both-way
     * equality rules as registerSerializer.
     */
    public final void registerLiteSerializer(com.google.crypto.tink.internal.ParametersSerializer serializer) throws GeneralSecurityException {
        SerializationRegistry.SerializerIndex index = new SerializationRegistry.SerializerIndex(serializer.getParametersClass(), serializer.getSerializationClass());
        if (((Map) this.logger).containsKey(index)) {
            com.google.crypto.tink.internal.ParametersSerializer existing = (com.google.crypto.tink.internal.ParametersSerializer) ((Map) this.logger).get(index);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + index);
            }
            return;
        }
        ((Map) this.logger).put(index, serializer);
    }

    /**
     * Empties the session-bound store and runs handleMigration on the dangling store. It then sets
     * the total and dropped network-log counts to zero in every session metadata row, holding the
     * metadata lock.
     */
    @Override
    public final void clearCache() {
        ((Logger2) this.logger).debug("Clearing cached APM network logs");
        ((BitmapCompressor) this.timeSource).clearAll();
        ((DataHandler) this.scheduler).handleMigration();
        SessionMeta sessionMeta = (SessionMeta) this.eventQueue;
        if (sessionMeta != null) {
            DatabaseManager databaseManager = BitmapScaler.getDatabaseManager();
            if (databaseManager != null) {
                synchronized (sessionMeta.lock) {
                    SqlDatabase database = databaseManager.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("network_logs_total_count", Integer.valueOf(0));
                    contentValues.put("network_logs_dropped_count", Integer.valueOf(0));
                    // A null where clause makes the update apply to all rows of the metadata
                    // table.
                    database.update("apm_session_meta_data", contentValues, null, null);
                    synchronized (database) {
                    }
                }
            }
        }
    }

    /**
     * Handles a successful upload for the role chosen at construction: 10 for bug attachments, 11
     * for chat sync, and any other value for crash attachments.
     */
    public final void handleUploadResponse(RequestResponse requestResponse) throws JSONException {
        switch (this.switching_field) {
            case 10: {
                ViewUtils.logVerbose("IBG-BR",
                        HashCombiner.appendResponse(requestResponse,
                                new StringBuilder("uploadingBugAttachmentRequest succeeded, Response code: "), "IBG-BR",
                                "uploadingBugAttachmentRequest succeeded, Response body: ")
                                .append(requestResponse.getResponseCode()).append(requestResponse.getResponseBody()).toString());
                Attachment attachment = (Attachment) this.timeSource;
                // Only attachments that have a file are deleted and added to the uploaded list.
                // When that list reaches the queue's size, the listener receives TRUE.
                if (attachment.file != null) {
                    BugAttachmentCleaner.deleteAttachment(attachment, ((AttachmentQueue) this.scheduler).items);
                    ((List) this.logger).add((Attachment) this.timeSource);
                }
                if (((List) this.logger).size() == ((CopyOnWriteArrayList) ((AttachmentQueue) this.scheduler).getItems()).size()) {
                    ((Handler2) this.eventQueue).onSuccess(Boolean.TRUE);
                }
                return;
            }
            // For chat sync, the syncing flag is cleared, the missing_messages array is handled,
            // and the next sync is scheduled using the ttl from the body.
            case 11: {
                if (requestResponse != null) {
                    ChatSyncTask chatSyncTask = (ChatSyncTask) this.eventQueue;
                    Context context = (Context) this.timeSource;
                    ResultConsumer callback = (ResultConsumer) this.scheduler;
                    ViewUtils.logDebug("IBG-BR", "Chats synced successfully");
                    chatSyncTask.syncing = false;
                    try {
                        Object responseBody = requestResponse.getResponseBody();
                        // Only string bodies are parsed; any other type skips both steps without
                        // calling the callback. A JSON error passes an empty value to the callback
                        // instead.
                        if (responseBody instanceof String) {
                            String body = (String) responseBody;
                            ChatSyncTask.handleMissingMessages(context, new JSONObject(body).getJSONArray("missing_messages"),
                                    requestResponse.getResponseCode() == 203);
                            String body2 = (String) responseBody;
                            ChatSyncTask.scheduleNextSync(new JSONObject(body2).getLong("ttl"), callback);
                        }
                    } catch (Exception e) {
                        ViewUtils.logError("IBG-BR",
                                "Exception was occurred," + e.getMessage() + " while handling chats sync response");
                        try {
                            callback.accept(CallKitHelper.emptyValue());
                        } catch (Exception e2) {
                            ExceptionLogger.appendAndLog(e2, new StringBuilder("Exception was occurred,"), "IBG-BR");
                        }
                    }
                }
                // Runs even when the response was null or parsing failed, so the pending items are
                // removed from storage in every case.
                BugStorage.getDefaultInstance().removeItems((List) this.logger);
                return;
            }
            // Crash attachments follow the bug path, but they are deleted through the crash
            // cleaner and counted against the crash entry's attachment list.
            default: {
                ViewUtils.logVerbose("IBG-CR",
                        HashCombiner.appendResponse(requestResponse,
                                new StringBuilder("uploadingCrashAttachmentRequest succeeded, Response code:"), "IBG-CR",
                                "uploadingCrashAttachmentRequest succeeded, Response body:")
                                .append(requestResponse.getResponseBody()).toString());
                Attachment attachment = (Attachment) this.timeSource;
                if (attachment.file != null) {
                    CrashAttachmentCleaner.deleteAttachment(attachment, ((CrashEntry) this.scheduler).attachment);
                    ((List) this.logger).add((Attachment) this.timeSource);
                }
                if (((List) this.logger).size() == ((CrashEntry) this.scheduler).attachments.items.size()) {
                    ((Handler2) this.eventQueue).onSuccess(Boolean.TRUE);
                }
                return;
            }
        }
    }

    /**
     * Returns at once. The work is posted, with this instance, to the executor registered under
     * "network_log_stop_thread_executor".
     */
    @Override
    public final void stop() {
        BitmapScaler.getExecutor("network_log_stop_thread_executor").execute(new androidx.activity.b_2(28, this));
    }

    /**
     * Handles a failed upload per role, matching the role numbers used in handleUploadResponse.
     */
    public final void handleError(Throwable th) {
        switch (this.switching_field) {
            case 10:
                ViewUtils.logError("IBG-BR", "uploadingBugAttachmentRequest got error: " + th.getMessage());
                // The attachment is marked failed before the listener hears about the error.
                DiagnosticLog.markFailed((Attachment) this.timeSource);
                ((Handler2) this.eventQueue).onError(th);
                // An I/O failure clears the whole bug attachment queue, not just the failed item.
                if (th instanceof IOException) {
                    ((CopyOnWriteArrayList) ((AttachmentQueue) this.scheduler).getItems()).clear();
                }
                return;
            // For chat sync, the failure goes to the task along with the stored callback; the
            // throwable itself is not passed on.
            case 11:
                ((ChatSyncTask) this.eventQueue).onSyncFailed((ResultConsumer) this.scheduler);
                return;
            // For crash uploads, the listener receives the CrashEntry instead of the throwable.
            default:
                ErrorReporter.appendAndLog(th, new StringBuilder("uploadingCrashAttachmentRequest got error: "), "IBG-CR");
                ((Handler2) this.eventQueue).onError((CrashEntry) this.scheduler);
                return;
        }
    }

    /**
     * Clears the external trace id and start time in every row of both tables. Failures are
     * reported as non-fatal and swallowed, so the dangling table is still attempted after the
     * first update fails.
     */
    @Override
    public final void clearAll() {
        DatabaseManager databaseManager = (DatabaseManager) ((BitmapCompressor) this.timeSource).databaseManager;
        if (databaseManager != null) {
            SqlDatabase database = databaseManager.getDatabase();
            try {
                database.execSql("UPDATE apm_network_log SET external_trace_id = NULL , external_trace_start_time_millis = NULL ;");
            } catch (Throwable th) {
                ComposeHelpers.reportNonFatal(0, "Error occurred while clearing external trace data From APMNetworkLog table: " + th.getMessage(), th);
            }
        }
        DatabaseManager databaseManager2 = (DatabaseManager) ((DataHandler) this.scheduler).source;
        if (databaseManager2 != null) {
            SqlDatabase database2 = databaseManager2.getDatabase();
            try {
                database2.execSql("UPDATE dangling_apm_network_log SET external_trace_id = NULL , external_trace_start_time_millis = NULL ;");
            } catch (Throwable th2) {
                ComposeHelpers.reportNonFatal(0, "Error occurred while clearing external trace data From DanglingAPMNetworkLog table: " + th2.getMessage(), th2);
            }
        }
    }

    /**
     * Clears the GraphQL query name and server-side error message in rows that have a query name,
     * in both tables. Unlike clearAll, an exception here propagates to the caller.
     */
    @Override
    public final void flush() {
        DatabaseManager databaseManager = (DatabaseManager) ((BitmapCompressor) this.timeSource).databaseManager;
        if (databaseManager != null) {
            SqlDatabase database = databaseManager.getDatabase();
            if (database != null) {
                database.execSql("UPDATE apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL");
                synchronized (database) {
                }
            }
        }
        DatabaseManager databaseManager2 = (DatabaseManager) ((DataHandler) this.scheduler).source;
        if (databaseManager2 != null) {
            SqlDatabase database2 = databaseManager2.getDatabase();
            if (database2 != null) {
                database2.execSql("UPDATE dangling_apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL");
                synchronized (database2) {
                }
            }
        }
    }

    /**
     * Builds an attachment-upload handler. The caller supplies the role: 10 for bug attachments,
     * other values for crash attachments. The list collects uploaded attachments and is compared
     * with the total in handleUploadResponse.
     */
    public ApmNetworkLogStore(Attachment attachment, MultiTaskHandler multiTaskHandler, ArrayList arrayList, Handler2 handler2, int i) {
        this.switching_field = i;
        this.timeSource = attachment;
        this.scheduler = multiTaskHandler;
        this.logger = arrayList;
        this.eventQueue = handler2;
    }

    /**
     * Builds the chat-sync handler, normally with role 11. The task goes to eventQueue, the
     * context to timeSource, the callback to scheduler, and the pending items to logger; those
     * items are removed from storage after the sync response.
     */
    public ApmNetworkLogStore(Object task, Object context, ResultConsumer callback, Object pendingItems, int i) {
        this.switching_field = i;
        this.eventQueue = task;
        this.timeSource = context;
        this.scheduler = callback;
        this.logger = pendingItems;
    }

    /**
     * The int is ignored; this delegates to the role-5 constructor.
     */
    public ApmNetworkLogStore(AppComponentImpl appComponentImpl, ComponentImpl componentImpl, int i) {
        this(appComponentImpl, componentImpl);
    }

    /**
     * Role 13 with a given config. The three lazies are built in the same order as in the int
     * constructor.
     */
    public ApmNetworkLogStore(CoreConfig coreConfig) {
        this.switching_field = 13;
        this.timeSource = coreConfig;
        this.scheduler = CallKitHelper.lazy(new ComponentFactory(this, 0));
        this.logger = CallKitHelper.lazy(new ComponentFactory(this, 1));
        this.eventQueue = CallKitHelper.lazy(new ComponentFactory(this, 2));
    }

    /**
     * Role 15. A null listener is rejected at construction; the other three arguments are stored
     * unchecked.
     */
    public ApmNetworkLogStore(ChangeListener listener, ListenerRegistry listenerRegistry, CallbackExecutor callbackExecutor, EventMapper eventMapper) {
        this.switching_field = 15;
        AppUtils.requireNonNullParameter(listener, "listener");
        this.timeSource = listener;
        this.scheduler = listenerRegistry;
        this.logger = callbackExecutor;
        this.eventQueue = eventMapper;
    }

    /**
     * Uses a default CoreConfig and otherwise matches the CoreConfig constructor.
     */
    public ApmNetworkLogStore() {
        this(CoreConfig.createDefault());
    }

    /**
     * Role 4 for buildResponse. The response cache starts empty and lives as long as this
     * instance.
     */
    public ApmNetworkLogStore(BodyConverter bodyConverter, EntryIterator entryIterator, StubResponse response) {
        this.switching_field = 4;
        this.timeSource = bodyConverter;
        this.scheduler = entryIterator;
        this.eventQueue = response;
        this.logger = new HashMap();
    }

    /**
     * Role 0. The database is stored alongside a DAO and two query objects built on it;
     * deleteBySessionId uses the one in logger and deleteAll the one in eventQueue.
     */
    public ApmNetworkLogStore(LocalDatabase localDatabase) {
        this.switching_field = 0;
        this.timeSource = localDatabase;
        this.scheduler = new NetworkLogDao(this, localDatabase, 4);
        this.logger = new SessionLogQueries(localDatabase, 0);
        this.eventQueue = new SessionLogQueries(localDatabase, 1);
    }

    /**
     * Role 17, holding layout views; getRoot returns the ConstraintLayout.
     */
    public ApmNetworkLogStore(ConstraintLayout constraintLayout, Guideline guideline, MapboxTurnIconManeuver turnIconManeuver, MapboxSubManeuver subManeuver) {
        this.switching_field = 17;
        this.timeSource = constraintLayout;
        this.scheduler = guideline;
        this.logger = turnIconManeuver;
        this.eventQueue = subManeuver;
    }

    /**
     * Role 8. eventQueue is a set backed by a ConcurrentHashMap, so threads can add and remove
     * entries concurrently.
     */
    public ApmNetworkLogStore(PendingRequests pendingRequests, ScheduledTaskHandler taskHandler, ScheduledExecutorService scheduledExecutorService) {
        this.switching_field = 8;
        this.eventQueue = Collections.newSetFromMap(new ConcurrentHashMap());
        this.timeSource = pendingRequests;
        this.scheduler = taskHandler;
        this.logger = scheduledExecutorService;
    }

    /**
     * Role 7. Each of the registry's four maps is copied into a new HashMap, so later register
     * calls on this instance leave the registry's own maps untouched.
     */
    public ApmNetworkLogStore(SerializationRegistry registry) {
        this.switching_field = 7;
        this.timeSource = new HashMap(registry.a);
        this.scheduler = new HashMap(registry.b);
        this.logger = new HashMap(registry.c);
        this.eventQueue = new HashMap(registry.d);
    }

    /**
     * Role 3. The typeface goes to eventQueue, the metadata table to timeSource, a char buffer to
     * scheduler and a lookup node to logger.
     */
    public ApmNetworkLogStore(Typeface typeface, TableIntField tableIntField) {
        this.switching_field = 3;
        this.eventQueue = typeface;
        this.timeSource = tableIntField;
        this.logger = new androidx.emoji2.text.MetadataRepo.Node(1024);
        // Each entry gets two chars, enough for a surrogate pair. Entry 3 writes at index 6; a
        // code point of one char fills only index 6 and leaves index 7 as zero.
        this.scheduler = new char[((TableIntField) this.timeSource).getIntField() * 2];
        int intField = ((TableIntField) this.timeSource).getIntField();
        // Each metadata entry is written into the char buffer and then inserted into the lookup
        // node over its code point positions 0 to length minus one.
        for (int i = 0; i < intField; i++) {
            TypefaceEmojiRasterizer rasterizer = new TypefaceEmojiRasterizer(this, i);
            Character.toChars(rasterizer.getId(), (char[]) this.scheduler, i * 2);
            // Fails when getCodepointsLength() is not positive, which would make the end index negative.
            TextComposables.checkArgument("invalid metadata codepoint length", rasterizer.getCodepointsLength() > 0);
            ((androidx.emoji2.text.MetadataRepo.Node) this.logger).put(rasterizer, 0, rasterizer.getCodepointsLength() - 1);
        }
    }

    /**
     * The int is ignored; this delegates to the role-6 constructor.
     */
    public ApmNetworkLogStore(Class cls, int i) {
        this(cls);
    }

    /**
     * Role 6. It stores the class with an empty concurrent map and the default annotation set.
     */
    public ApmNetworkLogStore(Class cls) {
        this.switching_field = 6;
        this.scheduler = new ConcurrentHashMap();
        this.timeSource = cls;
        this.eventQueue = AnnotationSet.DEFAULT;
    }

    /**
     * Role 5. Only the two components are stored, so logger and eventQueue stay null.
     */
    public ApmNetworkLogStore(AppComponentImpl appComponentImpl, ComponentImpl componentImpl) {
        this.switching_field = 5;
        this.timeSource = appComponentImpl;
        this.scheduler = componentImpl;
    }
}
