/*
 * One class whose behaviour is chosen by the integer kind fixed at construction, with two untyped
 * fields, source and helper, holding collaborators whose real types depend on that kind and are
 * cast at each use. Its methods cover several jobs: mapping network-log rows between NetworkLog,
 * ContentValues and cursors; trimming or clearing stored logs; reading and writing preferences;
 * handling a fetched features response; reacting to chat-log and fatal-hang upload results;
 * tracking layout nodes in two sets; persisting an installation record as JSON; combining route
 * flows; and starting in-app review requests. Every method assumes the fields hold the types its
 * own casts name, so a caller must pair each method with the constructor that stores those types.
 * The callback methods onNext and onError send each kind to its own branch.
 */
package app.instabug.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.compose.ui.node.LayoutNode;
import androidx.fragment.app.FragmentActivity;

import apmlog.ApmLogger;

import app.reporting.ReportingStore;

import bugsdb.BugsDbHelper;

import builders.InstallationBuilder;

import app.util5.CacheMetadata;

import callbacks.TaskListener;

import chats.ChatLogMessage;

import collections.CompactMap;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.instabug.library.networkv2.RequestResponse;

import instabug.core.CacheManager;
import core.ContextProvider;
import instabug.core.SqlDatabase;

import database.DatabaseManager;

import entries.InstallationEntry;
import entries.InstallationStatus;

import errors.ReviewErrors;

import events.AnnouncementBase;

import hang.report.FatalHangReport;

import features.FeaturesEvents;
import features.FeaturesFetchedEvent;
import features.FeaturesResponse;

import files.AttachmentCleaner;

import flows.CombinedFlow;
import flows.FlowSource;
import flows.StateFlowSource;

import app.dispatch2.MultiTaskHandler;

import hangstorage.FatalHangRepository;

import installations.InstallationContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.apm2.BugStorage;

import app.flow5.DispatchLambda;

import layout.NodeSet;

import listeners.CompletionListener;

import logging.LoggerFactory;

import app.logging.ViewUtils;

import managers.BugManager;

import mapping.MappedFlow;

import netlogs.NetworkLog;
import netlogs.NetworkLogEntity;

import org.json.JSONException;
import org.json.JSONObject;

import persistence.RouteDownloadPersistentApi;

import playcore.PlayLogger;
import playcore.ServiceConnectionManager;
import playcore.ServiceRunnable;

import app.prefs.PrefsEditor;
import app.prefs.PrefsReader;

import reporting.ErrorReporter;

import requests.RequestCallbacks;

import review.PlayReviewInfo;
import review.ReviewCallback;
import review.ReviewException;
import review.ReviewResultReceiver;
import review.ReviewService;

import onboarding.data.RouteSyncRepository;

import sorting.Nodes;

import state.StateHolder;
import state.StateObserver;

import app.di.factories.StorageFactory;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

import traces.TraceStore;

import util.LogHelpers;

/**
 * Implements three callback interfaces; onNext and onError branch on kind so that one instance
 * type can serve as the listener for feature fetches, chat-log uploads and fatal-hang uploads.
 */
public final class DataHandler implements TaskListener, ReviewCallback, RequestCallbacks {

    /**
     * Shared instance built by getInstance through the Context constructor, so it is always of
     * kind 0 and wraps the "instabug" preferences.
     */
    public static DataHandler instance;

    /**
     * Selects the switch branch in the multi-purpose methods. The typed constructors assign 0
     * (preferences), 1 (node sets), 4 (route flows), 6 (review), 7 (installation file), 8
     * (network-log database), 9 (failed migration), 10 (chat-log upload) and 12 (settings); the
     * generic constructors take any value.
     */
    public final int kind;
    public Object helper;
    public Object source;

    /**
     * Only kind 15 gets a StateHolder and a StateObserver here; for every other value both fields
     * stay null until set elsewhere.
     */
    public DataHandler(int kind) {
        this.kind = kind;
        if (kind != 15) {
            return;
        }
        source = new StateHolder();
        helper = new StateObserver();
    }

    /**
     * Synchronized, so concurrent first calls create at most one instance. While ContextProvider
     * has no context it returns null and creates nothing, so a later call retries once a context
     * exists.
     */
    public static synchronized DataHandler getInstance() {
        Context appContext = ContextProvider.getContext();

        if (instance == null) {
            if (appContext != null) {
                instance = new DataHandler(appContext);
            }
        }

        return instance;
    }

    /**
     * Nullable text fields are put only when present, so on insert their columns keep the table
     * defaults. url is written only when isTrace is true; for example a log with a null method and
     * isTrace false yields neither a "method" nor a "url" key. Numeric and boolean fields are
     * always written. The two external-trace fields are written as explicit NULL when absent, so
     * an update through these values also clears any earlier ones.
     */
    public final ContentValues buildContentValues(NetworkLog log, boolean isTrace) {
        ContentValues cv = new ContentValues();
        if (log.getStartTime() != null) {
            cv.put("start_time", log.getStartTime());
        }
        if (log.getUrl() != null && isTrace) {
            cv.put("url", log.getUrl());
        }
        if (log.getMethod() != null) {
            cv.put("method", log.getMethod());
        }
        if (log.getRequestHeaders() != null) {
            cv.put("request_headers", log.getRequestHeaders());
        }
        if (log.getRequestContentType() != null) {
            cv.put("request_content_type", log.getRequestContentType());
        }
        if (log.getResponseHeaders() != null) {
            cv.put("response_headers", log.getResponseHeaders());
        }
        if (log.getResponseContentType() != null) {
            cv.put("response_content_type", log.getResponseContentType());
        }

        final String graphQLQueryName = log.getGraphQlQueryName();
        if (graphQLQueryName != null) {
            cv.put("graph_ql_query_name", graphQLQueryName);
        }

        final String serverSideErrorMessage = log.getServerSideErrorMessage();
        if (serverSideErrorMessage != null) {
            cv.put("server_side_error_message", serverSideErrorMessage);
        }

        final String grpcMethodName = log.getGrpcMethodName();
        if (grpcMethodName != null) {
            cv.put("grpc_method_name", grpcMethodName);
        }

        cv.put("duration", log.getDuration());
        cv.put("response_code", log.getResponseCode());
        cv.put("client_side_error_code", log.getClientSideErrorCode());
        cv.put("request_body_size", log.getRequestBodySize());
        cv.put("response_body_size", log.getResponseBodySize());
        if (log.getErrorMessage() != null) {
            cv.put("error_message", log.getErrorMessage());
        }
        if (log.getRadio() != null) {
            cv.put("radio", log.getRadio());
        }
        if (log.getCarrier() != null) {
            cv.put("carrier", log.getCarrier());
        }
        cv.put("executed_on_background", log.isExecutedOnBackground());
        cv.put("user_modified", log.isUserModified());

        if (log.getLatencySpans() != null) {
            cv.put("network_latency_spans", log.getLatencySpans());
        }
        if (log.getExternalTraceId() == null) {
            cv.putNull("external_trace_id");
        } else {
            cv.put("external_trace_id", log.getExternalTraceId());
        }
        if (log.getExternalTraceStartTimeMillis() == null) {
            cv.putNull("external_trace_start_time_millis");
        } else {
            cv.put("external_trace_start_time_millis", log.getExternalTraceStartTimeMillis());
        }

        return cv;
    }

    @Override
    public final void markDone(TraceStore traceStore) {
        ((AtomicBoolean) source).set(true);
    }

    /**
     * Returns null when no DatabaseManager is held; otherwise it returns a map of attribute_key to
     * attribute_value for every row whose trace_id matches. The id is passed as a string bind
     * argument, so 42 becomes "42". If the query throws a RuntimeException, the error is logged
     * and reported, and the method returns whatever rows were collected so far, possibly an empty
     * map.
     */
    public final Map getAttributes(long id) {
        if (((DatabaseManager) source) == null) {
            return null;
        }

        CompactMap attributes = new CompactMap();

        String[] columns = null;
        String selection = "trace_id = ?";
        String[] args = new String[]{id + ""};
        String groupBy = null;
        SqlDatabase instabugDatabase = ((DatabaseManager) source).openDatabase();
        Cursor c = null;

        try {
            c = instabugDatabase.query("dangling_apm_network_traces_attributes",
                    columns, selection, args, groupBy);
            if (c != null) {
                while (c.moveToNext()) {
                    attributes.put(c.getString(c.getColumnIndex("attribute_key")),
                            c.getString(c.getColumnIndex("attribute_value")));
                }
                c.close();
            }
        } catch (RuntimeException e) {
            ((ApmLogger) helper).logError("Failed to get attributes: " + e.getMessage(), e);
            ErrorReporter.reportNonFatal(0, "Failed to get attributes due to: " + e.getMessage(), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return attributes;
    }

    /**
     * Yields null both when no preferences are held and when "allow_list" was never stored.
     */
    public final Set getAllowList() {
        return ((SharedPreferences) source != null) ? ((SharedPreferences) source).getStringSet("allow_list", null) : null;
    }

    /**
     * The cursor must already sit on a row. The two external-trace columns are looked up with
     * getColumnIndexOrThrow, so a cursor without them fails with IllegalArgumentException. Integer
     * flags count as true only when they equal 1.
     */
    public final NetworkLogEntity readNetworkLog(Cursor cursor) {
        NetworkLogEntity networkLog = new NetworkLogEntity();

        networkLog.id = cursor.getInt(cursor.getColumnIndex("log_id"));
        networkLog.method = cursor.getString(cursor.getColumnIndex("method"));
        networkLog.carrier = cursor.getString(cursor.getColumnIndex("carrier"));
        networkLog.errorMessage = cursor.getString(cursor.getColumnIndex("error_message"));
        networkLog.radio = cursor.getString(cursor.getColumnIndex("radio"));
        networkLog.requestBodySize = cursor.getInt(cursor.getColumnIndex("request_body_size"));
        networkLog.requestContentType = cursor.getString(cursor.getColumnIndex("request_content_type"));
        networkLog.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"));
        networkLog.responseBodySize = cursor.getInt(cursor.getColumnIndex("response_body_size"));
        networkLog.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"));
        networkLog.clientSideErrorCode = cursor.getInt(cursor.getColumnIndex("client_side_error_code"));
        networkLog.responseContentType = cursor.getString(cursor.getColumnIndex("response_content_type"));
        networkLog.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"));
        networkLog.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
        networkLog.setTotalDuration(cursor.getInt(cursor.getColumnIndex("duration")));
        networkLog.url = cursor.getString(cursor.getColumnIndex("url"));
        networkLog.executedInBackground = cursor.getInt(cursor.getColumnIndex("executed_on_background")) == 1;
        networkLog.userModified = cursor.getInt(cursor.getColumnIndex("user_modified")) == 1;
        networkLog.graphQlQueryName = cursor.getString(cursor.getColumnIndex("graph_ql_query_name"));
        networkLog.grpcMethodName = cursor.getString(cursor.getColumnIndex("grpc_method_name"));
        networkLog.serverSideErrorMessage = cursor.getString(cursor.getColumnIndex("server_side_error_message"));
        networkLog.latencySpans = cursor.getString(cursor.getColumnIndex("network_latency_spans"));

        int externalTraceIdColumnIndex = cursor.getColumnIndexOrThrow("external_trace_id");
        // A stored NULL and a stored 0 both come back as null. For example, external_trace_id 0
        // gives null and 42 gives 42, which matches buildContentValues writing NULL for an absent
        // id.
        if (cursor.isNull(externalTraceIdColumnIndex)) {
            networkLog.setExternalTraceId(null);
        } else {
            long externalTraceId = cursor.getLong(externalTraceIdColumnIndex);
            if (externalTraceId == 0) {
                networkLog.setExternalTraceId(null);
            } else {
                networkLog.setExternalTraceId(externalTraceId);
            }
        }

        int externalTraceStartTimeMillisColumnIndex = cursor.getColumnIndexOrThrow("external_trace_start_time_millis");
        if (cursor.isNull(externalTraceStartTimeMillisColumnIndex)) {
            networkLog.externalTraceStartTimeMillis = null;
        } else {
            long externalTraceStartTimeMillis = cursor.getLong(externalTraceStartTimeMillisColumnIndex);
            if (externalTraceStartTimeMillis == 0) {
                networkLog.externalTraceStartTimeMillis = null;
            } else {
                networkLog.externalTraceStartTimeMillis = externalTraceStartTimeMillis;
            }
        }

        return networkLog;
    }

    /**
     * For kind 8 it deletes every row of the dangling network-log table. Every other kind, meaning
     * the Exception constructor's kind 9, deletes all reports in the bug store, then logs and
     * reports the failure with the held exception's message.
     */
    public final void handleMigration() {
        switch (kind) {
            case 8:
                if (((DatabaseManager) source) != null) {
                    SqlDatabase instabugDatabase = ((DatabaseManager) source).openDatabase();
                    instabugDatabase.execSQL("delete from dangling_apm_network_log");
                    // empty block only acquires and releases the database lock
                    synchronized (instabugDatabase) {
                    }
                }
                break;

            default:
                ((ReportingStore) helper).deleteAll();
                ViewUtils.logWarning("IBG-BR", "Failed to migrate bugs to encrypted DB, dropping them.");
                ErrorReporter.reportNonFatal(0, "Failed to migrate bugs to encrypted DB, dropping them.",
                        new com.google.android.gms.common.f_2(((Exception) source).getMessage()));
        }
    }

    /**
     * All kinds take the same route into handleError, which does the kind-specific work.
     */
    @Override
    public final void onError(Object throwable) {
        switch (kind) {
            case 11:
            case 10:
            default:
                handleError((Throwable) throwable);
                break;
        }
    }

    /**
     * Kind 0 treats the argument as a key prefix rather than a response: "crash" removes the
     * preference "crash_percentage". Other kinds process a fetched features payload.
     */
    public final void onFeaturesResponse(String responseBody) {
        switch (kind) {
            case 0:
                if (responseBody != null) {
                    ((SharedPreferences.Editor) helper).remove(responseBody.concat("_percentage"));
                    ((SharedPreferences.Editor) helper).apply();
                }
                break;

            default:
                try {
                    if (responseBody == null) {
                        ViewUtils.logError("IBG-Core", "Features response is null");
                        return;
                    }

                    // The fetch time and the raw cache are written before parsing, so a body that
                    // later fails JSON parsing is still stored and stamped as fetched.
                    long currentTimeMillis = System.currentTimeMillis();
                    PrefsReader prefs = StorageFactory.getPreferences((Context) source, "instabug");
                    if (prefs != null) {
                        PrefsEditor editor = (PrefsEditor) prefs.edit();
                        editor.putLong("LAST_FETCHED_AT", currentTimeMillis);
                        editor.apply();
                    }
                    ViewUtils.logDebug("IBG-Core", "Features fetched successfully");

                    ((CacheManager) helper).cacheFeatures(responseBody);

                    FeaturesResponse featuresResponse = new FeaturesResponse(responseBody);

                    // The parsed response is posted before the fetched event, so subscribers that
                    // react to the event can already have seen the new features.
                    AnnouncementBase bus = FeaturesEvents.bus;
                    bus.post(featuresResponse);
                    bus.post(FeaturesFetchedEvent.INSTANCE);

                    CacheMetadata cacheMetadata = CacheManager.getMetadata();
                    // The follow-up task starts only when cache metadata exists and is not yet
                    // initialized; a null metadata skips it.
                    if (cacheMetadata != null && !cacheMetadata.initialized) {
                        new BugStorage(27).start();
                    }

                } catch (JSONException e) {
                    ViewUtils.logWarning("IBG-Core", "Something went wrong while parsing fetching features request's response");
                }
        }
    }

    /**
     * Kind 10 passes the held ChatLogMessage to the held RequestCallbacks' onError. Kind 11
     * deletes the hang report's attachment files so they are not kept after a failed upload. Other
     * kinds only log.
     */
    public final void handleError(Throwable throwable) {
        switch (kind) {
            case 10:
                ViewUtils.logDebug("IBG-BR", "uploading chat logs got error: " + throwable.getMessage());
                RequestCallbacks handler = (RequestCallbacks) source;
                ChatLogMessage chatLogMessage = (ChatLogMessage) helper;

                handler.onError(chatLogMessage);
                break;

            case 11:
                FatalHangReport fatalHangReport = ((FatalHangReport) helper);
                AttachmentCleaner.delete(fatalHangReport.buffer.attachments);
                ViewUtils.logWarning("IBG-CR", "Something went wrong while uploading fatal hang attachments");

                break;

            default:
                ViewUtils.logWarning("IBG-Core", "Something went wrong while do fetching features request");

                break;
        }
    }

    /**
     * Returns defaultValue when no preferences are held.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        return ((SharedPreferences) source == null) ? defaultValue : ((SharedPreferences) source).getBoolean(key, defaultValue);
    }

    /**
     * With checkDelayed the node goes into the source set. Otherwise it goes into the helper set
     * only if the source set does not already contain it, so one call never places a node in both
     * sets.
     */
    public final void updateNode(LayoutNode node, boolean checkDelayed) {
        if (checkDelayed) {
            ((NodeSet) source).add(node);
        } else if (!((NodeSet) source).contains(node)) {
            ((NodeSet) helper).add(node);
        }
    }

    /**
     * The default branch keeps the threshold newest rows by log_id; with ids 1 to 150 and
     * threshold 100 it deletes ids 1 to 50. The number is concatenated into the SQL text, not
     * bound.
     */
    public final void trimNetworkLogs(long threshold) {
        switch (kind) {
            default:
                if (((DatabaseManager) source) != null) {
                    String trimQuery = "delete from dangling_apm_network_log where log_id not in ( select log_id from dangling_apm_network_log order by log_id desc limit " + threshold + " )";
                    SqlDatabase instabugDatabase = ((DatabaseManager) source).openDatabase();
                    instabugDatabase.execSQL(trimQuery);

                    // empty block only acquires and releases the database lock
                    synchronized (instabugDatabase) {
                    }
                }
                break;

            // Kind 0 instead stores the threshold under "ib_dequeue_threshold", using commit so
            // the write finishes before the method returns.
            case 0:
                ((SharedPreferences.Editor) helper).putLong("ib_dequeue_threshold", threshold).commit();
                break;
        }
    }

    /**
     * Changes go through apply, so the disk write is asynchronous.
     */
    public final void removeKey(String key) {
        ((SharedPreferences.Editor) helper).remove(key);
        ((SharedPreferences.Editor) helper).apply();
    }

    /**
     * Kind 11 hands the uploaded report to the held repository, and it does so only when an
     * application context exists; otherwise success is just logged. Kind 10 logs the response code
     * and body. Any other kind expects result to be the features response String.
     */
    @Override
    public final void onNext(Object result) {
        switch (kind) {
            case 11:
                ViewUtils.logDebug("IBG-CR", "Fatal hang attachments uploaded successfully");
                BugManager cacheManager = BugManager.INSTANCE;

                Context context = ContextProvider.getContext();
                if (context != null) {
                    FatalHangRepository bugsLocalEntity = ((FatalHangRepository) source);
                    FatalHangReport fatalHangReport = ((FatalHangReport) helper);

                    bugsLocalEntity.handleUploaded(context, fatalHangReport);
                }

                break;
            case 10:
                RequestResponse response = (RequestResponse) result;
                ViewUtils.logVerbose("IBG-BR",
                        LogHelpers.appendCodeAndLog(response, new StringBuilder("uploading chat logs onNext, Response code: "), "IBG-BR",
                                "uploading chat logs onNext, Response body: ").append(response.getResponseBody()).toString()
                );
                break;

            default:
                onFeaturesResponse((String) result);
        }
    }

    /**
     * Does nothing when no editor is held, for example a kind 0 instance created while preferences
     * were unavailable.
     */
    public final void putBoolean(String key, boolean value) {
        if (((SharedPreferences.Editor) helper) == null) {
            return;
        }

        ((SharedPreferences.Editor) helper).putBoolean(key, value);
        ((SharedPreferences.Editor) helper).apply();
    }

    /**
     * Builds the File lazily with double-checked locking and caches it in source. The name embeds
     * the persistence key, so each key maps to its own file, for example
     * "PersistedInstallation.<key>.json".
     */
    public final File getPersistedFile() {
        if (((File) source) == null) {
            synchronized (this) {
                if (((File) source) == null) {
                    InstallationContext installationContext = (InstallationContext) helper;
                    installationContext.checkNotDeleted();
                    File filesDir = installationContext.applicationContext.getFilesDir();
                    String fileName = "PersistedInstallation." + ((InstallationContext) helper).getPersistenceKey() + ".json";
                    source = new File(filesDir, fileName);
                }
            }
        }
        return (File) source;
    }

    /**
     * The JSON is written to a temp file in the same files directory and then renamed onto the
     * target. Any JSON or IO failure is swallowed, so a failed write leaves the earlier file in
     * place and the caller is not told. Status is stored as an enum ordinal, so reordering
     * InstallationStatus changes how existing files are read.
     */
    public final void persistInstallation(InstallationEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.fid);
            json.put("Status", entry.registrationStatus.ordinal());
            json.put("AuthToken", entry.authToken);
            json.put("RefreshToken", entry.refreshToken);
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", entry.expiresInSecs);
            json.put("FisError", entry.fisError);

            InstallationContext installationContext = (InstallationContext) helper;
            installationContext.checkNotDeleted();
            File tmpFile = File.createTempFile(
                    "PersistedInstallation", "tmp", installationContext.applicationContext.getFilesDir());
            try (FileOutputStream fos = new FileOutputStream(tmpFile)) {
                fos.write(json.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // Removes the partly written temp file before rethrowing, so failed writes leave
                // no temp files behind.
                tmpFile.delete();
                throw e;
            }
            // Atomically rename the temp file to the PersistedInstallation file such that the
            // PersistedInstallation file is never partially present.
            if (!tmpFile.renameTo(getPersistedFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException ignored) {

        } catch (IOException e) {

        }
    }

    /**
     * Reads the installation file from disk and returns it.
     */
    public final InstallationEntry readInstallation() {
        // When the file is missing, unreadable or not valid JSON, json stays empty and every field
        // takes the opt default below: null strings, status 0 and zero times.
        JSONObject json = new JSONObject();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384]; // 16 KB

        try (FileInputStream fis = new FileInputStream(getPersistedFile())) {
            while (true) {
                int read = fis.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                bos.write(buffer, 0, read);
            }

            json = new JSONObject(bos.toString());
        } catch (IOException | JSONException ignored) {
        }

        final String fid = json.optString("Fid", null);
        final int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        final String refreshToken = json.optString("RefreshToken", null);
        final long tokenCreationEpochInSecs =
                json.optLong("TokenCreationEpochInSecs", 0);
        final long expiresInSecs = json.optLong("ExpiresInSecs", 0);
        String fisError = json.optString("FisError", null);

        int init = InstallationEntry.INIT;
        InstallationBuilder builder = new InstallationBuilder(5);
        builder.tokenCreationEpochInSecs = 0L;
        // These early values are placeholders; registration status and both times are set again
        // from the file a few lines later.
        builder.setRegistrationStatus(InstallationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        // The stored ordinal indexes InstallationStatus.values(), so a value outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        builder.setRegistrationStatus(InstallationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        InstallationEntry persistedInstallationEntry = builder.build();

        return persistedInstallationEntry;
    }

    /**
     * Combines the repository's network state, mapped, with the locally persisted route observed
     * for routeId, and emits through the combining lambda whenever either source changes.
     */
    public final FlowSource buildRouteFlow(String routeId) {
        StateFlowSource restFlow = ((RouteSyncRepository) source).networkManager.state;
        MappedFlow mappedRestFlow = new MappedFlow(restFlow, 19);
        MappedFlow localFlow = ((RouteDownloadPersistentApi) helper).observeRoute(routeId);
        DispatchLambda combiner = new DispatchLambda(9, null);

        return new CombinedFlow(mappedRestFlow, localFlow, combiner);
    }

    /**
     * Reads the flag through the shared singleton rather than this instance, and is false when no
     * singleton could be made or "SDK_EVENTS" was never stored.
     */
    public final boolean isSdkEventsEnabled() {
        return getInstance() != null
                ? getInstance().getBoolean("SDK_EVENTS", false)
                : false;
    }

    /**
     * True when either node set still holds a node.
     */
    public final boolean hasPendingNodes() {
        return !(((Nodes) ((NodeSet) helper).nodes).isEmpty() && ((Nodes) ((NodeSet) source).nodes).isEmpty());
    }

    /**
     * Both removals run before the result is combined, so the node leaves both sets even when the
     * first removal already succeeds.
     */
    public final boolean removeNode(LayoutNode node) {
        boolean fromSet1 = ((NodeSet) source).remove(node);
        boolean fromSet2 = ((NodeSet) helper).remove(node);
        return fromSet1 || fromSet2;
    }

    /**
     * A no-op review info resolves at once with null and shows nothing. Otherwise a wrapper
     * activity is started with the pending confirmation intent and the current system UI
     * visibility flags. The result receiver, which uses the held main-looper Handler, completes
     * the returned task.
     */
    public final Task requestReview(FragmentActivity activity, ReviewInfo reviewInfo) {
        PlayReviewInfo info = (PlayReviewInfo) reviewInfo;

        if (info.isNoOp) {
            return Tasks.forResult(null);
        }

        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", info.pendingIntent);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

        ReviewResultReceiver resultReceiver = new ReviewResultReceiver((Handler) helper, taskCompletionSource);
        intent.putExtra("result_receiver", resultReceiver);
        activity.startActivity(intent);

        return taskCompletionSource.task;
    }

    /**
     * With no service connection it returns an already failed task with error code -1. Otherwise
     * it registers the task as pending, marks one more bind and posts the bind runnable, whose
     * failure path runs the review request callback with the same completion source.
     */
    public final Task requestReviewFlow() {
        ReviewService manager = (ReviewService) source;
        PlayLogger reviewLogger = ReviewService.logger;

        reviewLogger.info("requestInAppReview (%s)", new Object[]{manager.packageName});

        if (manager.connection == null) {
            Object[] objArr = new Object[0];

            if (Log.isLoggable("PlayCore", 6)) {
                PlayLogger.log(reviewLogger.tag, "Play Store app is either not installed or not the official version", objArr);
            }
            Locale locale = Locale.getDefault();
            HashMap messages = ReviewErrors.messages;
            Integer errorCode = -1;
            // Falls back to an empty text when the error table has no entry for -1.
            String errorText = !messages.containsKey(errorCode) ? ""
                    : (String) messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrors.names.get(errorCode) + ")";
            String message = String.format(locale, "Review Error(%d): %s", -1, errorText);

            Status status = new Status(-1, message);
            return Tasks.forException(new ReviewException(status));
        }

        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

        ServiceConnectionManager connection = manager.connection;
        ServiceRunnable failureCallback = new ServiceRunnable(manager, taskCompletionSource, taskCompletionSource, 2);

        // The task is added to pendingTasks and given its completion listener under the connection
        // lock, so the connection's other code that takes the same lock sees both together.
        synchronized (connection.lock) {
            connection.pendingTasks.add(taskCompletionSource);
            taskCompletionSource.task.addOnCompleteListener(new CompletionListener(connection, taskCompletionSource, 1));
        }

        synchronized (connection.lock) {
            // getAndIncrement returns the earlier count, so only binds after the first log that
            // the service is already connected.
            if (connection.bindCount.getAndIncrement() > 0) {
                PlayLogger logger = connection.logger;
                Object[] objArr2 = new Object[0];
                if (Log.isLoggable("PlayCore", 3)) {
                    PlayLogger.log(logger.tag, "Already connected to the service.", objArr2);
                }
            }
        }

        ServiceRunnable bindCallback = new ServiceRunnable(connection, taskCompletionSource, failureCallback, 0);
        connection.getHandler().post(bindCallback);

        return taskCompletionSource.task;
    }

    /**
     * Generic constructor taking the arguments in (kind, source, helper) order; the later generic
     * constructor takes them as (helper, source, kind).
     */
    public DataHandler(int kind, Object source, Object helper) {
        this.kind = kind;
        this.source = source;
        this.helper = helper;
    }

    /**
     * Kind 8: the DatabaseManager becomes source and the APM logger becomes helper, which is what
     * getAttributes and the log-deleting methods cast to.
     */
    public DataHandler(DatabaseManager source) {
        kind = 8;
        helper = LoggerFactory.getLogger();
        this.source = source;
    }

    /**
     * Kind 10: the MultiTaskHandler is held as source and later cast to RequestCallbacks in
     * handleError.
     */
    public DataHandler(MultiTaskHandler source, ChatLogMessage helper) {
        kind = 10;
        this.source = source;
        this.helper = helper;
    }

    /**
     * Kind 9: the migration failure is held so handleMigration can report its message, with the
     * bug store as helper.
     */
    public DataHandler(Exception source) {
        kind = 9;
        this.source = source;
        helper = BugsDbHelper.getStore();
    }

    public DataHandler(Object helper, Object source, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.source = source;
    }

    /**
     * Kind 0: when no preferences are available both fields stay null, and the null checks in
     * getBoolean, getAllowList and putBoolean then return defaults or do nothing.
     */
    public DataHandler(Context context) {
        kind = 0;
        PrefsReader prefs = StorageFactory.getPreferences(context, "instabug");
        source = prefs;
        if (prefs != null) {
            helper = prefs.edit();
        }
    }

    /**
     * Kind 6: the Handler is bound to the main looper, so review results reach the main thread.
     */
    public DataHandler(ReviewService reviewService) {
        kind = 6;
        helper = new Handler(Looper.getMainLooper());
        source = reviewService;
    }

    public DataHandler(SettingsProvider settings, PrefsReader source) {
        kind = 12;
        this.helper = settings;
        this.source = source;
    }

    public DataHandler(RouteSyncRepository repository, RouteDownloadPersistentApi routeDownloadPersistentApi) {
        kind = 4;
        this.source = repository;
        this.helper = routeDownloadPersistentApi;
    }

    /**
     * Kind 7: source stays null until getPersistedFile first builds the file path.
     */
    public DataHandler(InstallationContext helper) {
        kind = 7;
        this.helper = helper;
    }

    /**
     * Kind 1: two empty node sets; source holds nodes added with checkDelayed, helper holds the
     * rest.
     */
    public DataHandler() {
        kind = 1;
        source = new NodeSet();
        helper = new NodeSet();
    }
}
