/*
 * Holds a mode number and three captured references, and uses them to act as callbacks for several
 * unrelated jobs. These jobs are writing events into a SQLite store and reading them back,
 * building drop and storage metrics, activating fetched configuration, and opening a streaming
 * connection. They also include starting voice announcements, notifying navigation-state
 * listeners, reselecting and restyling map route lines, and reading or writing encoded
 * preferences. The methods that serve more than one job switch on field a to decide how to cast c,
 * d and b, so an instance must be built with the mode that matches the method that will be called
 * on it. Some modes create further instances of this class, such as mode 6 for storing an event
 * and the chained instances used by d.
 */
package com.batch.android.m0;

import app.compose.content.ParameterUtils;
import app.compose.content.LorreRenLambda;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.util.Log;

import com.batch.android.f.b0_2;
import com.instabug.bug.BugReporting;
import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.Style;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;

import route.waypoints.DataStoreImpl;
import route.waypoints.EmptyLayerUpdate;

import app.telemetry.TelemetryManager;

import routes.LineStyle;
import routes.RouteId;
import routes.RouteLine;
import routes.SharedUiState;
import routes.SlotKey;

import app.ui.util.CompletionListener;
import voiceplayer.ErrorListener;
import voiceplayer.FilePlayer;
import voiceplayer.PlayerOptions;
import voiceplayer.PreparedListener;
import voiceplayer.RequestQueue;
import voiceplayer.TextPlayer;

import instabug.core.CacheManager;
import instabug.core.FeatureState;

import announcements.Announcement;
import announcements.PlayerType;
import app.create.support.ListFactory;
import app.events2.MultiTaskCallback;
import app.events2.UploadScheduler;
import app.reporting4.ReportHandler;
import app.task2.Action;
import app.task2.FatalStateException;
import app.task2.RecoverableStateException;
import app.task2.ResultProvider;
import app.tasks2.UiTraceHandler;
import app.ui.util.CoreUtilsKt;
import app.utils.SharedUtils;
import casts.CollectionCasts;
import checks.AppUtils;
import codec.StringCodec;
import collections.ArrayQueue;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.IterableSizes;
import collections.SetUtils;
import configfetch.ConfigContainer;
import configfetch.RealtimeClient;
import configsync.ActivationContinuation;
import configsync.ConfigActivator;
import configsync.ConfigUpdateException;
import cursors.RowMapper;
import app.diagnostics2.DiagnosticsHelper;
import encoding.LogTag;
import eventmetrics.ClientMetrics;
import eventmetrics.DropCount;
import eventmetrics.DropRecord;
import eventmetrics.SourceDrops;
import eventmetrics.StorageMetrics;
import eventmetrics.StorageUsage;
import eventmetrics.TimeWindow;
import eventmodel.EncodedPayload;
import eventmodel.EventPayload;
import eventmodel.LoggedEvent;
import eventsched.EventScheduler;
import eventstore.EventCallback;
import eventstore.EventRowHandler;
import eventstore.EventWriter;
import eventstore.PersistedEvent;
import eventstore.StoreConfig;
import eventsync.EventTask;
import functions.Operation;
import functions.Thunk;
import installations.InstallationToken;
import layers.LayerUpdateAction;
import logging.LogUtils;
import navstate.NavState;
import observers.StateDispatcher;
import observers.StateListener;
import prefs.PreferencesReader;
import prefs.PreferencesWriter;
import priority.PriorityMapping;
import app.storage.RepositoryFactory;
import routing.RouteInfo;
import selection.RouteSelection;
import selection.RouteSelector;
import steps.UserStepsManager;
import text.matching.StringExtKt;
import map.route.style.RouteExpressions;
import tasks.RequestHandler;
import tasks.RequestModel;
import tasks.RequestResults;
import timing.Clock;
import tracking.LayerTracker;
import tuples.Pair2;
import voicecallback.PlaybackCallback;

/**
 * Callback holding up to three captured values; the behaviour of each method is chosen by {@link #a}.
 */
public final class o_2 implements com.batch.android.z0.f_2, b0_2.c_2, EventTask, EventCallback, RequestHandler, Action, ResultProvider, Expected.Transformer {
    /**
     * Branch selector. apply handles 3, 4 and 5 and treats every other value, 6 included, as the
     * insert path. onTaskComplete handles 7 and otherwise opens a connection. invoke handles 18
     * and otherwise updates route layers. run handles 10 to 14 and otherwise reads a string
     * preference.
     */
    public final int a;
    /**
     * First captured reference, usually the object whose behaviour is being delegated to, such as
     * a writer, scheduler, dispatcher or selector.
     */
    public final Object c;
    /**
     * Third captured reference. The general constructor fills it from its third argument, not its
     * second.
     */
    public final Object b;
    /**
     * Second captured reference. The general constructor fills it from its second argument, so the
     * parameter order is target, d, b.
     */
    public final Object d;

    /**
     * Builds the mode-1 instance used by the fragment callback. Here context goes into b and the
     * list into d, which is the same layout the general constructor produces.
     */
    public o_2(j_2 owner, Context context, ArrayList arrayList) {
        this.a = 1;
        this.c = owner;
        this.b = context;
        this.d = arrayList;
    }

    @Override
    public final void a(b0_2 fragment) {
        // Passes the captured owner, context and list straight through, with the fragment appended
        // as the last argument.
        j_2.k((j_2) this.c, (Context) this.b, (List) this.d, fragment);
    }

    /**
     * General constructor. Callers must pass the kind that matches the casts in the method later
     * invoked, or a ClassCastException follows.
     */
    public o_2(Object target, Object values, Object context, int kind) {
        this.a = kind;
        this.c = target;
        this.d = values;
        this.b = context;
    }

    @Override
    public final void a(com.batch.android.z0.e_2 event) {
        // Passes the captured target, the value in d and the context in b through, together with
        // the incoming event.
        i_2.j((i_2) this.c, (com.batch.android.t0.h_2) this.d, (Context) this.b, event);
    }

    @Override
    public final Object storeEvent() {
        // Expects c to be a scheduler, d an EventPayload and b a LoggedEvent, which is the layout
        // used when a storing task is built.
        EventScheduler scheduler = (EventScheduler) this.c;
        Object[] objArr = new Object[3];
        EventPayload eventPayload = (EventPayload) this.d;
        LoggedEvent loggedEvent = (LoggedEvent) this.b;
        EventWriter eventWriter = (EventWriter) scheduler.eventStore;
        eventWriter.getClass();
        objArr[0] = eventPayload.priority;
        objArr[1] = loggedEvent.transportName;
        objArr[2] = eventPayload.backendName;
        // Level 3 is Log.DEBUG, so the formatting only happens when debug logging is enabled for
        // that tag.
        if (Log.isLoggable(SharedUtils.buildLogTag("SQLiteEventStore"), 3)) {
            String.format("Storing event with priority=%s, name=%s for destination %s", objArr);
        }
        ((Long) eventWriter.inTransaction(new o_2(eventWriter, loggedEvent, eventPayload, 6))).longValue();
        ((UploadScheduler) scheduler.uploader).schedule(eventPayload, 1, false);
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        // CACHE_FULL is held up front because both the reason-code mapping in mode 5 and the
        // storage-limit check in the insert path use it.
        DropRecord dropRecord = DropRecord.CACHE_FULL;
        int i = 0;
        int i2 = this.a;
        Object obj2 = this.b;
        Object obj3 = this.d;
        Object obj4 = this.c;
        switch (i2) {
            // Runs the statement in d, then feeds every row of the query in b to an
            // EventRowHandler of mode 2. It then removes events with 16 or more attempts, and this
            // order means the handler still sees those rows before they are deleted.
            case 3:
                EventWriter writer = (EventWriter) obj4;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                database.compileStatement((String) obj3).execute();
                EventWriter.withCursor(database.rawQuery((String) obj2, null), new EventRowHandler(writer, 2));
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            case 4:
                // Reads rows laid out as id, transport name, two long fields, encoding, inline
                // bytes, a nullable int and an inline flag. Each row becomes a PersistedEvent tied
                // to the one payload held in b.
                Cursor cursor = (Cursor) obj;
                EventWriter eventWriter = (EventWriter) obj4;
                List list = (List) obj3;
                EventPayload eventPayload = (EventPayload) obj2;
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(i);
                    // Column 7 is stored as an int, and any non-zero value means the bytes sit in
                    // column 5 of the same row.
                    boolean z = cursor.getInt(7) != 0;
                    TelemetryManager builder = new TelemetryManager(3);
                    builder.autoMetadata = new HashMap();
                    String string = cursor.getString(1);
                    // A null transport name aborts the whole read with a NullPointerException,
                    // leaving any rows already added in the list.
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.source = string;
                    builder.stopAction = cursor.getLong(2);
                    builder.cancelAction = cursor.getLong(3);
                    if (z) {
                        String string2 = cursor.getString(4);
                        // A null encoding column falls back to the writer's DEFAULT_ENCODING in
                        // both branches.
                        builder.setEncodedPayload(new EncodedPayload(string2 == null ? EventWriter.DEFAULT_ENCODING : new LogTag(string2), cursor.getBlob(5)));
                    } else {
                        String string3 = cursor.getString(4);
                        // When the payload is not inline, its chunks are queried from
                        // event_payloads by event id and ordered by sequence_num, which matches
                        // the numbering the insert path writes from 1 upward.
                        builder.setEncodedPayload(new EncodedPayload(string3 == null ? EventWriter.DEFAULT_ENCODING : new LogTag(string3), (byte[]) EventWriter.withCursor(eventWriter.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), new RowMapper(17))));
                    }
                    // Column 6 is copied only when it is not SQL NULL, otherwise the builder keeps
                    // its default.
                    if (!cursor.isNull(6)) {
                        builder.listener = cursor.getInt(6);
                    }
                    list.add(new PersistedEvent(j, eventPayload, builder.build()));
                    i = 0;
                }
                return null;
            case 5:
                // Builds a ClientMetrics snapshot. It groups the cursor rows of source name,
                // reason code and count by source, then adds the time window since the last
                // upload, the database size and the app name.
                Cursor cursor2 = (Cursor) obj;
                EventWriter eventWriter2 = (EventWriter) obj4;
                Map map = (Map) obj3;
                UiTraceHandler action = (UiTraceHandler) obj2;
                while (cursor2.moveToNext()) {
                    String string4 = cursor2.getString(i);
                    int i4 = cursor2.getInt(1);
                    DropRecord dropRecord2 = DropRecord.REASON_UNKNOWN;
                    // Maps reason codes as follows: 0 to REASON_UNKNOWN, 1 to MESSAGE_TOO_OLD, 2
                    // to CACHE_FULL, 3 to PAYLOAD_TOO_BIG, 4 to MAX_RETRIES_REACHED, 5 to
                    // INVALID_PAYLOD and 6 to SERVER_ERROR. Any other code, for example 9, is
                    // logged at debug level and counted as REASON_UNKNOWN.
                    if (i4 != 0) {
                        if (i4 == 1) {
                            dropRecord2 = DropRecord.MESSAGE_TOO_OLD;
                        } else if (i4 == 2) {
                            dropRecord2 = dropRecord;
                        } else if (i4 == 3) {
                            dropRecord2 = DropRecord.PAYLOAD_TOO_BIG;
                        } else if (i4 == 4) {
                            dropRecord2 = DropRecord.MAX_RETRIES_REACHED;
                        } else if (i4 == 5) {
                            dropRecord2 = DropRecord.INVALID_PAYLOD;
                        } else if (i4 == 6) {
                            dropRecord2 = DropRecord.SERVER_ERROR;
                        } else {
                            SharedUtils.logDebug("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(i4));
                        }
                    }
                    long j2 = cursor2.getLong(2);
                    // The first row for a source creates its list, and later rows for the same
                    // source append in cursor order. Whether groups themselves keep any order
                    // depends on the Map supplied in d.
                    if (!map.containsKey(string4)) {
                        map.put(string4, new ArrayList());
                    }
                    ((List) map.get(string4)).add(new DropCount(j2, dropRecord2));
                }
                // Each source group is wrapped as SourceDrops with an unmodifiable view of its
                // list and appended to the handler's third list, which is returned as the drop
                // section.
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    int i5 = SourceDrops.INDEX;
                    ReportHandler reportHandler = new ReportHandler(5);
                    reportHandler.first = (String) entry.getKey();
                    reportHandler.second = (List) entry.getValue();
                    SourceDrops sourceDrops = new SourceDrops((String) reportHandler.first, Collections.unmodifiableList((List) reportHandler.second));
                    ((List) action.third).add(sourceDrops);
                }
                EventWriter eventWriter3 = (EventWriter) obj4;
                // The clock is read before the transaction opens, so the window ends at the moment
                // metrics collection started, not when the query finished.
                long now = ((Clock) eventWriter3.clock).getTime();
                SQLiteDatabase database2 = eventWriter3.getDatabase();
                database2.beginTransaction();
                TimeWindow timeWindow;
                try {
                    // Reads the single stored last-upload timestamp. The window runs from it to
                    // now, so an upload at 1000 ms read at 5000 ms gives a 1000 to 5000 window.
                    Cursor rawQuery = database2.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        rawQuery.moveToNext();
                        timeWindow = new TimeWindow(rawQuery.getLong(0), now);
                    } finally {
                        rawQuery.close();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                action.second = timeWindow;
                int i6 = StorageMetrics.INDEX;
                UserStepsManager configuration = new UserStepsManager(14);
                long simpleQueryForLong = eventWriter3.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Database size equals page count times page size. For example, 250 pages of 4096
                // bytes gives 1,024,000 bytes.
                long storageBytes = eventWriter3.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong;
                // The limit reported next to the size comes from StoreConfig.DEFAULT, not from
                // this writer's config field.
                configuration.value = new StorageUsage(storageBytes, StoreConfig.DEFAULT.maxStorageBytes);
                action.registry = new StorageMetrics((StorageUsage) configuration.value);
                action.first = (String) eventWriter3.appNameSupplier.get();
                // Assembles the result from the fields filled in on the handler above, with the
                // drop list wrapped as unmodifiable.
                return new ClientMetrics((TimeWindow) action.second, Collections.unmodifiableList((List) action.third), (StorageMetrics) action.registry, (String) action.first);
            default:
                EventWriter eventWriter4 = (EventWriter) obj4;
                LoggedEvent loggedEvent = (LoggedEvent) obj3;
                EventPayload eventPayload2 = (EventPayload) obj2;
                // The default branch inserts one event. It receives the open database and returns
                // the new event row id, or -1 when the store is full.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                long simpleQueryForLong2 = eventWriter4.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                Long valueOf = Long.valueOf(-1L);
                // With a 10,000,000-byte limit, a 9,999,872-byte database still accepts the event,
                // while one of 10,000,000 or more refuses it. It records one CACHE_FULL drop for
                // this transport in its own transaction and inserts nothing.
                if (eventWriter4.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong2 >= eventWriter4.config.maxStorageBytes) {
                    String str = loggedEvent.transportName;
                    eventWriter4.inTransaction(new MultiTaskCallback(str, dropRecord, 1L, 1));
                    return valueOf;
                }
                // An existing transport_contexts row matching the payload is reused. Otherwise a
                // new one is inserted with its backend name, numeric priority and a
                // next_request_ms of 0.
                Long existingId = EventWriter.findContextId(sQLiteDatabase, eventPayload2);
                long contextId;
                if (existingId != null) {
                    contextId = existingId.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", eventPayload2.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(eventPayload2.priority)));
                    contentValues.put("next_request_ms", Integer.valueOf(i));
                    byte[] bArr = eventPayload2.extras;
                    if (bArr != null) {
                        // Extras are stored as Base64 text using flag 0 (Base64.DEFAULT), and the
                        // column is left unset when there are no extras.
                        contentValues.put("extras", Base64.encodeToString(bArr, i));
                    }
                    contextId = sQLiteDatabase.insert("transport_contexts", null, contentValues);
                }
                byte[] bArr2 = loggedEvent.payload.bytes;
                int length = bArr2.length;
                StoreConfig storeConfig = eventWriter4.config;
                // Inline storage is used when the payload length is at most maxInlineBytes. With a
                // 1000-byte limit, a 1000-byte payload is inline and a 1001-byte payload is not.
                boolean z2 = length <= storeConfig.maxInlineBytes;
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", Long.valueOf(contextId));
                contentValues2.put("transport_name", loggedEvent.transportName);
                contentValues2.put("timestamp_ms", Long.valueOf(loggedEvent.timestamp));
                contentValues2.put("uptime_ms", Long.valueOf(loggedEvent.uptime));
                contentValues2.put("payload_encoding", loggedEvent.payload.encoding.name);
                contentValues2.put("code", loggedEvent.code);
                contentValues2.put("num_attempts", (Integer) 0);
                contentValues2.put("inline", Boolean.valueOf(z2));
                // A non-inline event keeps an empty byte array in its payload column, and the real
                // bytes go to event_payloads below.
                if (!z2) {
                    bArr2 = new byte[0];
                }
                contentValues2.put("payload", bArr2);
                // The returned row id is the foreign key for the chunk and metadata rows, so it
                // must be obtained before either of those is written.
                Long valueOf2 = Long.valueOf(sQLiteDatabase.insert("events", null, contentValues2));
                if (!z2) {
                    // Payloads too large to store inline are split into chunks of maxInlineBytes.
                    byte[] bArr3 = loggedEvent.payload.bytes;
                    int i9 = storeConfig.maxInlineBytes;
                    // A 2500-byte payload with a 1000-byte limit gives ceil(2.5) = 3 chunks: bytes
                    // 0 to 999, 1000 to 1999 and 2000 to 2499, numbered 1, 2 and 3. The last chunk
                    // is cut short by Math.min.
                    int ceil = (int) Math.ceil((double) bArr3.length / i9);
                    int i10 = 1;
                    while (i10 <= ceil) {
                        byte[] copyOfRange = Arrays.copyOfRange(bArr3, (i10 - 1) * i9, Math.min(i10 * i9, bArr3.length));
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", valueOf2);
                        contentValues3.put("sequence_num", Integer.valueOf(i10));
                        contentValues3.put("bytes", copyOfRange);
                        sQLiteDatabase.insert("event_payloads", null, contentValues3);
                        i10++;
                    }
                }
                // Each metadata entry becomes one event_metadata row keyed by the new event id.
                Iterator it2 = Collections.unmodifiableMap(loggedEvent.metadata).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", valueOf2);
                    contentValues4.put("name", (String) entry2.getKey());
                    contentValues4.put("value", (String) entry2.getValue());
                    sQLiteDatabase.insert("event_metadata", null, contentValues4);
                }
                // Returns the event row id, which storeEvent unboxes after the transaction.
                return valueOf2;
        }
    }

    @Override
    public final Object onTaskComplete(RequestModel task) {
        // Holds the follow-up task that mode 7 returns after it stores and activates the fetched
        // container.
        RequestModel requestModel2;
        int i = this.a;
        Object obj = this.b;
        Object obj2 = this.d;
        Object obj3 = this.c;
        switch (i) {
            // Mode 7 expects c to be the activator, d the fetched-config task and b the task for
            // the currently active config. It stores and activates only when the fetch succeeded
            // with a non-null container.
            case 7:
                ConfigActivator activator = (ConfigActivator) obj3;
                RequestModel requestModel3 = (RequestModel) obj2;
                RequestModel requestModel4 = (RequestModel) obj;
                activator.getClass();
                if (requestModel3.isSuccessful() && requestModel3.getResult() != null) {
                    ConfigContainer container = (ConfigContainer) requestModel3.getResult();
                    // If the active task failed or has no result, the fetched container is treated
                    // as new and stored. It is skipped only when both are present and their
                    // contents are equal.
                    if (requestModel4.isSuccessful()) {
                        ConfigContainer container2 = (ConfigContainer) requestModel4.getResult();
                        if (container2 != null && container.contents.equals(container2.contents)) {
                            return RequestResults.completed(Boolean.FALSE);
                        }
                    }
                    // The put runs first, and activation is chained on the activator's executor
                    // after it completes. The returned task resolves with the continuation's
                    // result.
                    requestModel2 = activator.store.put(container).continueWith(activator.executor, new ActivationContinuation(activator));
                } else {
                    // A failed or empty fetch resolves to FALSE without touching the store.
                    requestModel2 = RequestResults.completed(Boolean.FALSE);
                }
                return requestModel2;
            default:
                // The default branch expects d to be the token task and b the id task. Both must
                // have succeeded before a connection is opened, and each failure produces a
                // ConfigUpdateException carrying the task's exception.
                RealtimeClient client = (RealtimeClient) obj3;
                RequestModel requestModel5 = (RequestModel) obj2;
                RequestModel requestModel6 = (RequestModel) obj;
                int[] iArr = RealtimeClient.CODES;
                client.getClass();
                if (requestModel5.isSuccessful()) {
                    if (requestModel6.isSuccessful()) {
                        try {
                            URL url = null;
                            try {
                                String str = client.namespace;
                                client.app.ensureAlive();
                                // The project identifier is group 1 of the app id pattern. When
                                // the application id does not match, the URL is formatted with a
                                // null in that place.
                                Matcher matcher = RealtimeClient.APP_ID_PATTERN.matcher(client.app.options.applicationId);
                                String format = String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations", matcher.matches() ? matcher.group(1) : null, str);
                                URL url2 = new URL(format);
                                url = url2;
                            } catch (MalformedURLException unused) {
                            }
                            HttpURLConnection httpURLConnection = (HttpURLConnection) AppUtils.openConnection(url);
                            String str2 = ((InstallationToken) requestModel5.getResult()).token;
                            // The id result and token are applied as request properties before the
                            // connection is returned, so the caller receives it ready to stream.
                            client.setRequestProperties((HttpURLConnection) httpURLConnection, (String) requestModel6.getResult(), str2);
                            return RequestResults.completed(httpURLConnection);
                        } catch (IOException e) {
                            return RequestResults.failed(new ConfigUpdateException("Failed to open HTTP stream connection", e));
                        }
                    }
                    return RequestResults.failed(new ConfigUpdateException("Firebase Installations failed to get installation ID for config update listener connection.", requestModel6.getException()));
                }
                return RequestResults.failed(new ConfigUpdateException("Firebase Installations failed to get installation auth token for config update listener connection.", requestModel5.getException()));
        }
    }

    /**
     * When z is true, starts playing the captured announcement on the player chosen by the player
     * type's ordinal: 0 for the file player and 1 for text-to-speech. Other ordinals do nothing.
     * When z is false, it reports the announcement as done without playing it.
     */
    public final void c(boolean z) {
        PlayerType playerType = (PlayerType) this.c;
        RequestQueue requestQueue = (RequestQueue) this.d;
        Announcement announcement = (Announcement) this.b;
        Intrinsics.checkNotNullParameter(playerType, "$owner");
        Intrinsics.checkNotNullParameter(requestQueue, "this$0");
        Intrinsics.checkNotNullParameter(announcement, "$currentPlay");
        // The queue's callback is handed to whichever player starts, so that player later reports
        // completion through it.
        PlaybackCallback callback = requestQueue.callback;
        if (z) {
            int ordinal = playerType.ordinal();
            if (ordinal == 0) {
                FilePlayer filePlayer = requestQueue.filePlayer;
                filePlayer.getClass();
                Intrinsics.checkNotNullParameter(callback, "callback");
                filePlayer.callback = callback;
                // Only one announcement can play at a time, and a second start while one is set
                // throws. currentPlay is assigned only after this check passes.
                if (filePlayer.currentPlay != null) {
                    throw new IllegalStateException("Only one announcement can be played at a time.".toString());
                }
                filePlayer.currentPlay = announcement;
                File file = announcement.file;
                // A missing or unreadable file is logged and finished at once through done, so the
                // callback still hears about it.
                if (file != null && file.canRead()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            // Sets the descriptor as source, lets the options hook adjust the
                            // player, then starts asynchronous preparation. The same volume is
                            // applied to the left and right channels before the error, prepared
                            // and completion listeners are attached.
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(fileInputStream.getFD());
                            PlayerOptions fileOptions = filePlayer.options;
                            fileOptions.getClass();
                            fileOptions.mediaPlayerSetup().invoke(mediaPlayer);
                            mediaPlayer.prepareAsync();
                            filePlayer.mediaPlayer = mediaPlayer;
                            float f = filePlayer.volume;
                            mediaPlayer.setVolume(f, f);
                            MediaPlayer mediaPlayer2 = filePlayer.mediaPlayer;
                            if (mediaPlayer2 != null) {
                                mediaPlayer2.setOnErrorListener(new ErrorListener());
                                mediaPlayer2.setOnPreparedListener(new PreparedListener());
                                mediaPlayer2.setOnCompletionListener(new CompletionListener(filePlayer));
                            }
                        } catch (Throwable th) {
                            // On any failure during setup, the stream is closed with the original
                            // throwable attached as suppressed before it is rethrown.
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CoreUtilsKt.closeWithSuppressed(fileInputStream, th);
                                throw th2;
                            }
                        }
                        // On success the input stream is closed once setup has finished.
                        CoreUtilsKt.closeWithSuppressed(fileInputStream, null);
                    } catch (FileNotFoundException unused) {
                        filePlayer.done(filePlayer.mediaPlayer);
                    } catch (IOException unused2) {
                        filePlayer.done(filePlayer.mediaPlayer);
                    }
                } else {
                    LogUtils.logError("Announcement file from state can't be null and needs to be accessible", "VoiceInstructionsFilePlayer");
                    filePlayer.done(filePlayer.mediaPlayer);
                }
            } else if (ordinal == 1) {
                TextPlayer textPlayer = requestQueue.textPlayer;
                textPlayer.getClass();
                Intrinsics.checkNotNullParameter(callback, "callback");
                textPlayer.callback = callback;
                if (textPlayer.currentPlay != null) {
                    throw new IllegalStateException("Only one announcement can be played at a time.".toString());
                }
                textPlayer.currentPlay = announcement;
                // Speech happens only when the language is supported and the text is not blank.
                // The options hook may change the engine and bundle before speaking with queue
                // mode 0, which is TextToSpeech.QUEUE_FLUSH.
                if (textPlayer.languageSupported) {
                    String str = announcement.text;
                    if (!StringExtKt.isBlank(str)) {
                        Bundle bundle = new Bundle();
                        bundle.putFloat("volume", textPlayer.volume);
                        TextToSpeech textToSpeech = textPlayer.textToSpeech;
                        PlayerOptions textOptions = textPlayer.options;
                        textOptions.getClass();
                        Intrinsics.checkNotNullParameter(textToSpeech, "textToSpeech");
                        textOptions.textToSpeechSetup().invoke(textToSpeech, bundle);
                        textToSpeech.speak(str, 0, bundle, "default_id");
                        return;
                    }
                }
                // An unsupported language or blank text is logged and finished through done,
                // mirroring the file player's fallback.
                LogUtils.logError("Language is not supported or announcement from state is blank", "VoiceInstructionsTextPlayer");
                textPlayer.done();
            }
        } else {
            callback.onPlaybackDone(announcement);
        }
    }

    /**
     * Walks a chain of mode-built instances. Each link notifies its dispatcher's listeners of its
     * own state when z is true and then passes z to the link stored in d, so the chain ends at a
     * null d.
     */
    public final void d(boolean z) {
        StateDispatcher dispatcher = (StateDispatcher) this.c;
        o_2 next = (o_2) this.d;
        NavState state = (NavState) this.b;
        Intrinsics.checkNotNullParameter(dispatcher, "this$0");
        if (z) {
            // Iterating a CopyOnWriteArraySet uses a snapshot, so listeners added or removed
            // during notification do not change the current pass.
            Iterator it = ((CopyOnWriteArraySet) dispatcher.listeners).iterator();
            while (it.hasNext()) {
                ((StateListener) it.next()).onStateChanged(state);
            }
        }
        if (next != null) {
            next.d(z);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        Object obj2 = this.b;
        Object obj3 = this.d;
        Object obj4 = this.c;
        switch (i) {
            case 18:
                // Mode 18 expects c to be the primary route, d the selector and b the current
                // route list. The incoming value becomes the second part of the returned
                // RouteSelection.
                RouteInfo primaryRoute = (RouteInfo) obj4;
                RouteSelector selector = (RouteSelector) obj3;
                List list = (List) obj2;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(primaryRoute, "$primaryRoute");
                Intrinsics.checkNotNullParameter(selector, "this$0");
                Intrinsics.checkNotNullParameter(list, "$routes");
                Intrinsics.checkNotNullParameter(list2, "value");
                // Bit mask 63 passes null for the first three copy arguments, and the copy becomes
                // the selector's primary before listeners learn its identifier.
                RouteInfo updatedRoute = RouteInfo.copy(primaryRoute, null, null, null, 63);
                selector.primaryRoute = updatedRoute;
                selector.onPrimaryRouteChanged(updatedRoute.identifier);
                // Rebuilds the list with its first element replaced by the updated copy. For
                // example, [A, B, C] becomes [A', B, C], and an empty list becomes [A'].
                ArrayList routes = CollectionUtils.toMutableList((Collection) CollectionUtils.drop((Iterable) list, 1));
                routes.add(0, updatedRoute);
                return new RouteSelection(routes, list2);
            default:
                // The default branch expects c to be the data store and d the map style, and
                // ignores b. It reassigns route lines to layer slots and returns one list of layer
                // updates for each line.
                DataStoreImpl dataStoreImpl = (DataStoreImpl) obj4;
                Style style = (Style) obj3;
                ParameterUtils.ignore(obj2);
                SharedUiState sharedUiState = (SharedUiState) obj;
                Intrinsics.checkNotNullParameter(dataStoreImpl, "this$0");
                Intrinsics.checkNotNullParameter(style, "$style");
                Intrinsics.checkNotNullParameter(sharedUiState, "routeSetValue");
                // The waypoint source is refreshed before any slot work, whatever the route
                // changes are.
                DataStoreImpl.updateSource(style, "mapbox-navigation-waypoint-source", sharedUiState.waypoints, null);
                Collection primaryList = (Collection) ListFactory.singletonListOf(sharedUiState.primaryRoute);
                // Alternatives come first and the primary route last. That order decides which
                // pending id each freed slot receives and which line counts as index 0 below.
                ArrayList routeLines = CollectionUtils.concat((Iterable) sharedUiState.alternativeRoutes, primaryList);
                ArrayList arrayList = new ArrayList();
                for (RouteLine routeLine : (ArrayList<RouteLine>) routeLines) {
                    List<Feature> features = routeLine.featureCollection.features();
                    Feature feature;
                    // A line's id is the id of the first feature in its collection. Lines with no
                    // features, or whose first feature has no id, are left out of this list.
                    String id = features != null && (feature = (Feature) CollectionUtils.firstOrNull(features)) != null ? feature.id() : null;
                    if (id != null) {
                        arrayList.add(id);
                    }
                }
                ArrayList arrayList2 = new ArrayList(IterableSizes.sizeOrDefault(routeLines, 10));
                for (RouteLine routeLine2 : (ArrayList<RouteLine>) routeLines) {
                    List<Feature> features2 = routeLine2.featureCollection.features();
                    Feature feature2;
                    // This list keeps one entry per line, including RouteId(null) for lines with
                    // no id, so it stays aligned with routeLines.
                    arrayList2.add(new RouteId(features2 != null && (feature2 = (Feature) CollectionUtils.firstOrNull(features2)) != null ? feature2.id() : null));
                }
                // Route ids that are not yet assigned to any slot.
                ArrayList arrayList3 = new ArrayList();
                for (Object obj5 : arrayList2) {
                    // A line counts as assigned when some slot already holds an equal RouteId.
                    if (!dataStoreImpl.routeIdsBySlot.values().contains(new RouteId(((RouteId) obj5).value))) {
                        arrayList3.add(obj5);
                    }
                }
                // Slots whose route is no longer present.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) dataStoreImpl.routeIdsBySlot.entrySet()) {
                    // Because the present-id list never holds null, a slot holding RouteId(null)
                    // is always treated as freed here.
                    if (!CollectionUtils.contains(arrayList, ((RouteId) entry.getValue()).value)) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // Unassigned ids queue up in route-line order, and each freed slot takes the next
                // one from the front.
                ArrayQueue pendingIds = new ArrayQueue(0);
                Object[] array = arrayList3.toArray(new Object[0]);
                pendingIds.elements = array;
                pendingIds.size = array.length;
                if (array.length == 0) {
                    pendingIds.elements = ArrayQueue.EMPTY;
                }
                ArrayList arrayList4 = new ArrayList();
                LayerTracker layerTracker = new LayerTracker(16);
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    // When the queue is empty, the slot gets a null id.
                    RouteId nextId = (RouteId) (pendingIds.isEmpty() ? null : pendingIds.removeFirst());
                    // Finds the first line whose first-feature id equals the slot's new id. With a
                    // null new id, a line that also has no id matches. When nothing matches, an
                    // empty collection is used.
                    Iterator it = routeLines.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        List<Feature> features3 = ((RouteLine) obj).featureCollection.features();
                        Feature feature3;
                        String id3 = features3 != null && (feature3 = (Feature) CollectionUtils.firstOrNull(features3)) != null ? feature3.id() : null;
                        if (Intrinsics.areEqual(id3, nextId != null ? nextId.value : null)) {
                            break;
                        }
                    }
                    RouteLine matchedLine = (RouteLine) obj;
                    FeatureCollection featureCollection = matchedLine == null ? null : matchedLine.featureCollection;
                    if (featureCollection == null) {
                        FeatureCollection fromFeatures = FeatureCollection.fromFeatures(EmptyList.INSTANCE);
                        AppUtils.requireNotNullWithMessage(fromFeatures, "fromFeatures(listOf())");
                        featureCollection = fromFeatures;
                    }
                    String str2 = ((SlotKey) entry2.getKey()).name;
                    String str3 = nextId != null ? nextId.value : null;
                    // The slot's position in the registry and both its old and new ids are
                    // recorded in the tracker before the stored id changes.
                    int i2 = dataStoreImpl.slotRegistry.indexOf(str2);
                    RouteId previousId = (RouteId) dataStoreImpl.routeIdsBySlot.get(entry2.getKey());
                    layerTracker.recordPrevious(i2, str2, previousId == null ? null : previousId.value);
                    layerTracker.recordCurrent(i2, str2, str3);
                    // Updates are queued and only run after every freed slot has been reassigned.
                    // Each captures its own slot entry, copied from the map before the stored id
                    // is replaced.
                    arrayList4.add(new LayerUpdateAction(dataStoreImpl, style, entry2, featureCollection, i2, 2));
                    dataStoreImpl.routeIdsBySlot.put(entry2.getKey(), new RouteId(str3));
                }
                Iterator it2 = arrayList4.iterator();
                while (it2.hasNext()) {
                    ((Thunk) it2.next()).invoke();
                }
                // Takes a snapshot of every slot-to-id pair. Each route line consumes the first
                // pair with a matching id, so two lines with the same id land on different slots
                // and a line with no pair yields an empty list.
                ArrayList remaining = new ArrayList();
                ArrayList pairs = new ArrayList(dataStoreImpl.routeIdsBySlot.size());
                for (Map.Entry entry3 : (Set<Map.Entry>) dataStoreImpl.routeIdsBySlot.entrySet()) {
                    pairs.add(new Pair2(entry3.getKey(), entry3.getValue()));
                }
                for (Pair2 pair : (ArrayList<Pair2>) pairs) {
                    remaining.add(pair);
                }
                ArrayList arrayList5 = new ArrayList(IterableSizes.sizeOrDefault(routeLines, 10));
                Iterator it3 = routeLines.iterator();
                int i3 = 0;
                while (it3.hasNext()) {
                    Object next = it3.next();
                    int i4 = i3 + 1;
                    // Guards the running index against int overflow before it is used.
                    if (i3 < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    RouteLine routeLine6 = (RouteLine) next;
                    List<Feature> features4 = routeLine6.featureCollection.features();
                    Feature feature4;
                    String id2 = features4 != null && (feature4 = (Feature) CollectionUtils.firstOrNull(features4)) != null ? feature4.id() : null;
                    Iterator it4 = remaining.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        obj2 = it4.next();
                        if (Intrinsics.areEqual(((RouteId) ((Pair2) obj2).second).value, id2)) {
                            break;
                        }
                    }
                    Pair2 pair2 = (Pair2) obj2;
                    CollectionCasts.asMutableCollection(remaining);
                    remaining.remove(pair2);
                    Object result;
                    if (pair2 != null) {
                        SlotKey slotKey = (SlotKey) pair2.first;
                        String str4 = slotKey != null ? slotKey.name : null;
                        Map map = RouteExpressions.LAYERS_BY_SLOT;
                        Set set = (Set) map.get(str4 != null ? new SlotKey(str4) : null);
                        LineStyle lineStyle = routeLine6.style;
                        // Layers registered for the line's slot each get an update in the line's
                        // own style, and a slot with no registered layers contributes nothing.
                        Object slotUpdates = set == null ? null : dataStoreImpl.createLayerUpdates(style, set, lineStyle);
                        if (slotUpdates == null) {
                            slotUpdates = EmptyList.INSTANCE;
                        }
                        List slotUpdateList = CollectionUtils.toList((Iterable) slotUpdates);
                        LineStyle primaryStyle = sharedUiState.primaryStyle;
                        Object primaryUpdates;
                        // Only index 0 gets the primary-layer updates. It also gets the four
                        // masking layers styled with primaryStyle and the LorreRenLambda update;
                        // other indexes get EmptyLayerUpdate in that position.
                        if (i3 == 0) {
                            primaryUpdates = primaryStyle != null ? dataStoreImpl.createLayerUpdates(style, RouteExpressions.PRIMARY_LAYERS, primaryStyle) : null;
                            if (primaryUpdates == null) {
                                primaryUpdates = EmptyList.INSTANCE;
                            }
                        } else {
                            primaryUpdates = EmptyList.INSTANCE;
                        }
                        Object maskingUpdates;
                        // A slot holding a null id gets no masking updates.
                        if (((RouteId) pair2.second).value == null) {
                            maskingUpdates = EmptyList.INSTANCE;
                        } else {
                            List listOfItems;
                            if (i3 == 0) {
                                listOfItems = ListFactory.listOfItems(new Thunk[]{dataStoreImpl.createLayerUpdate(primaryStyle, "mapbox-masking-layer-casing", style), dataStoreImpl.createLayerUpdate(primaryStyle, "mapbox-masking-layer-main", style), dataStoreImpl.createLayerUpdate(primaryStyle, "mapbox-masking-layer-traffic", style), dataStoreImpl.createLayerUpdate(primaryStyle, "mapbox-masking-layer-restricted", style)});
                            } else {
                                listOfItems = EmptyList.INSTANCE;
                            }
                            String str5 = slotKey != null ? slotKey.name : null;
                            Iterable iterable = (Iterable) dataStoreImpl.extraExcludedLayers;
                            // Layers in either exclusion set are skipped. The remaining slot
                            // layers get an update in the line's style and follow the index-0
                            // masking updates.
                            Set excluded = SetUtils.plus(dataStoreImpl.excludedLayers, iterable);
                            Set set2 = (Set) map.get(str5 != null ? new SlotKey(str5) : null);
                            Object layerUpdates;
                            if (set2 == null) {
                                layerUpdates = null;
                            } else {
                                ArrayList filtered = new ArrayList();
                                for (Object layerId : (Iterable) set2) {
                                    if (!excluded.contains((String) layerId)) {
                                        filtered.add(layerId);
                                    }
                                }
                                ArrayList updates = new ArrayList(IterableSizes.sizeOrDefault(filtered, 10));
                                layerUpdates = updates;
                                for (String layerId2 : (ArrayList<String>) filtered) {
                                    updates.add(dataStoreImpl.createLayerUpdate(lineStyle, layerId2, style));
                                }
                            }
                            if (layerUpdates == null) {
                                layerUpdates = EmptyList.INSTANCE;
                            }
                            maskingUpdates = CollectionUtils.concat((Iterable) listOfItems, (Collection) layerUpdates);
                        }
                        // Index 0 is the first element of routeLines, which is the first
                        // alternative route, or the primary route when there are none.
                        Collection extraUpdate = (Collection) ListFactory.singletonListOf(i3 == 0 ? new LorreRenLambda(dataStoreImpl, style, pair2, 17) : EmptyLayerUpdate.INSTANCE);
                        ArrayList arrayList8 = CollectionUtils.concat((Iterable) maskingUpdates, extraUpdate);
                        ArrayList arrayList9 = CollectionUtils.concat((Iterable) slotUpdateList, arrayList8);
                        // Per-line order is primary-layer updates, then slot updates, then masking
                        // updates, then the final extra update.
                        result = CollectionUtils.concat((Iterable) primaryUpdates, arrayList9);
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        result = EmptyList.INSTANCE;
                    }
                    arrayList5.add(result);
                    i3 = i4;
                }
                return arrayList5;
        }
    }

    @Override
    public final Object run() {
        FeatureState featureState = FeatureState.ENABLED;
        int i = this.a;
        Object obj = this.b;
        Object obj2 = this.d;
        Object obj3 = this.c;
        switch (i) {
            case 10:
                // Mode 10 runs the wrapped provider only after both state checks pass. Any failure
                // is logged under the name held in d, and b is returned as the fallback value.
                ResultProvider resultProvider = (ResultProvider) obj3;
                try {
                    CoreUtilsKt.requireBuilt();
                    CoreUtilsKt.requireEnabled();
                    obj = resultProvider.run();
                } catch (RecoverableStateException unused) {
                    CoreUtilsKt.logNotBuiltWarning((String) obj2);
                } catch (FatalStateException unused2) {
                    CoreUtilsKt.logDisabledWarning((String) obj2);
                } catch (Exception e) {
                    CoreUtilsKt.logExecutionFailure((String) obj2, e);
                }
                return obj;
            case 11:
                // Mode 11 makes sure the factory is initialised before executing the operation in
                // b under the error message in d.
                RepositoryFactory repositoryFactory = (RepositoryFactory) obj3;
                DiagnosticsHelper diagnosticsHelper = RepositoryFactory.diagnostics;
                Intrinsics.checkNotNullParameter(repositoryFactory, "this$0");
                Intrinsics.checkNotNullParameter((String) obj2, "$errorMessage");
                Intrinsics.checkNotNullParameter((Operation) obj, "$operation");
                repositoryFactory.ensureInitialized();
                return repositoryFactory.execute((String) obj2, (Operation) obj);
            case 12:
                // Mode 12 expects c to be the value, d the writer and b the key. It only stages
                // the value on the editor and returns the writer for chaining, so a later commit
                // or apply is still needed.
                String value = (String) obj3;
                PreferencesWriter writer = (PreferencesWriter) obj2;
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(writer, "this$0");
                CacheManager.getInstance().getClass();
                FeatureState state = CacheManager.getFeatureState();
                SharedPreferences.Editor editor = writer.editor;
                // While the feature is ENABLED the value is stored encoded with codec 1. If
                // encoding yields null, the plain value is stored instead.
                if (state == featureState) {
                    String encoded = StringCodec.encode(1, value);
                    if (encoded != null) {
                        editor.putString(key, encoded);
                    } else {
                        editor.putString(key, value);
                    }
                } else {
                    editor.putString(key, value);
                }
                return writer;
            case 13:
                Set set = (Set) obj3;
                PreferencesWriter writer2 = (PreferencesWriter) obj2;
                String key2 = (String) obj;
                Intrinsics.checkNotNullParameter(writer2, "this$0");
                CacheManager.getInstance().getClass();
                FeatureState state2 = CacheManager.getFeatureState();
                SharedPreferences.Editor editor2 = writer2.editor;
                // While the feature is ENABLED, each element is encoded or kept as is in insertion
                // order, and a null set is stored as an empty one. Otherwise the set, null
                // included, is stored unchanged.
                if (state2 == featureState) {
                    Set<String> encodedSet = new LinkedHashSet<>();
                    if (set != null) {
                        for (String str : (Set<String>) set) {
                            String encoded2 = StringCodec.encode(1, str);
                            if (encoded2 != null) {
                                encodedSet.add(encoded2);
                                continue;
                            }
                            encodedSet.add(str);
                        }
                    }
                    editor2.putStringSet(key2, encodedSet);
                } else {
                    editor2.putStringSet(key2, set);
                }
                return writer2;
            case 14:
                Intrinsics.checkNotNullParameter((PreferencesReader) obj3, "this$0");
                // Mode 14 reads the set for the key in d and falls back to the default in b.
                Set<String> stringSet = ((PreferencesReader) obj3).preferences.getStringSet((String) obj2, (Set) obj);
                Set<String> linkedHashSet = new LinkedHashSet();
                CacheManager.getInstance().getClass();
                // While the feature is ENABLED the result is a new set, so a missing key with a
                // null default comes back empty. Elements that fail to decode are kept as stored.
                if (CacheManager.getFeatureState() == featureState) {
                    if (stringSet != null) {
                        for (String str2 : stringSet) {
                            String decoded = StringCodec.decode(1, str2);
                            if (decoded != null) {
                                linkedHashSet.add(decoded);
                            } else {
                                AppUtils.requireNotNullWithMessage(str2, "it");
                                linkedHashSet.add(str2);
                            }
                        }
                    }
                    stringSet = linkedHashSet;
                }
                return stringSet;
            default:
                Intrinsics.checkNotNullParameter((PreferencesReader) obj3, "this$0");
                // The default branch reads the string for the key in d with the default in b.
                // While the feature is ENABLED it replaces the string with its decoded form, but
                // only when decoding yields non-null.
                String string = ((PreferencesReader) obj3).preferences.getString((String) obj2, (String) obj);
                CacheManager.getInstance().getClass();
                if (CacheManager.getFeatureState() == featureState) {
                    String decoded2 = StringCodec.decode(1, string);
                    if (decoded2 != null) {
                        string = decoded2;
                    }
                }
                return string;
        }
    }

    @Override
    public final void reportBug() {
        // Passes c, d and b in that order, so callers must build the instance with the arguments
        // in the matching slots.
        BugReporting.c((String) this.c, (String) this.d, (String) this.b);
    }
}
