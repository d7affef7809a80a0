/*
 * Builds and sends one batch upload of stored sessions. syncSessions reads up to the configured
 * batch limit of READY_FOR_SYNC rows. It collects per-session module data from each plugin through
 * PluginSessionTask code 1, loads experiment rows by local id, and turns every session into a flat
 * key map. Keys whose value is equal in every session move into a shared map, and the rest stay
 * per session. The result is posted as one compressed request unless the cached RateLimiter
 * reports the batch ids as limited. Failures of the session query, the plugin calls or the
 * experiment query are logged and treated as missing data.
 */
package app.session.sync;

import android.content.Context;

import app.compose.visibility.ComposeHelpers;
import app.config.SessionConfigurations;
import app.config.SessionConfigurationsImpl;
import app.core.AttributeHolder;
import app.database.DbQueries;
import app.executor.BackgroundExecutor;
import app.executor.NamedExecutorService;
import app.executor.OrderedExecutor;
import app.formatting.Cursor2;
import app.formatting.Database;
import app.hiking.ui.CallKitHelper;
import app.logging.ViewUtils;
import app.session2.ServiceLocator;
import app.ui.util.AppHelpers;
import app.ui.util.CoreUtils;
import app.util.AppUtils;
import kotlin.Lazy;
import base.ErrorResult;
import base.Pair2;
import base.ResultKt;
import base.UnsignedInt;
import callbacks.SyncRequestCallback;
import collections.CollectionExtensions;
import collections.CollectionSizes;
import collections.CollectionUtils;
import collections.EmptyItems;
import collections.ErrorSource;
import collections.MapUtils;
import com.instabug.library.networkv2.NetworkManager;
import instabug.core.BaseManager;
import instabug.core.SdkCore;
import network.Endpoints;
import network.NetworkRequest2;
import network.NetworkRequestBuilder;
import network.RequestParameter;
import plugins.CorePlugin;
import reflect.PropertyRef;
import reporting.ComposerHelpers;
import sequences.Iterables;
import sequences.MappedSequence;
import session.model.ModuleSessionData;
import session.model.SessionDevice;
import session.model.SessionExperiments;
import session.model.SessionNetwork;
import session.model.SessionRecord;
import session.model.SessionTiming;
import session.model.SessionUser;
import session.model.SyncStatus;
import session.replay.ReplayServices;
import session.repository.ExperimentStore;
import session.repository.PluginSessionTask;
import session.repository.SessionRepository;
import session.repository.SessionRepositoryImpl;
import session.storage.SessionController;
import session.storage.SessionRunnable;
import support.Supplier;
import timing.LimitSettings;
import timing.RateLimiter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionSyncTask extends BaseManager {
    public static final SessionSyncTask app = new SessionSyncTask();

    @Override
    public final void execute() {
        submitTask(new com.batch.android.m0.t_2(18), "CORE");
    }

    /**
     * Returns the RateLimiter cached under its class name in ServiceLocator.instancesCache. A new
     * RateLimiter(LimitSettings(1), MarkSyncedAction, 1) is created and stored when the entry is
     * absent or its weak reference has been cleared. Because only a WeakReference is kept, the
     * limiter and its state can be garbage collected once no caller holds it, after which the next
     * call builds a fresh one.
     */
    public static RateLimiter getCache() {
        MarkSyncedAction action = MarkSyncedAction.INSTANCE;
        Lazy instances = ServiceLocator.instancesCache;
        Reference reference = (WeakReference) ((HashMap) instances.getValue()).get(RateLimiter.class.getName());
        Object cached;
        RateLimiter limiter;
        if (reference != null && (cached = reference.get()) != null) {
            limiter = (RateLimiter) cached;
        } else {
            limiter = null;
        }
        if (limiter == null) {
            limiter = new RateLimiter(new LimitSettings(1), action, 1);
            ((HashMap) instances.getValue()).put(RateLimiter.class.getName(), new WeakReference<>(limiter));
        }
        return limiter;
    }

    public static void syncSessions() throws JSONException {
        final int defaultCapacity = 10;
        SessionRepository repository = (SessionRepository) SessionSyncHelper.sessionRepository.getValue();
        SyncStatus status = SyncStatus.READY_FOR_SYNC;
        SessionConfigurationsImpl sessionConfigurations = (SessionConfigurationsImpl) (SessionConfigurations) SessionSyncHelper.configurations.getValue();
        // The batch limit is read through the delegated property descriptor at index 4 of
        // SessionConfigurationsImpl.
        PropertyRef batchLimitProperty = SessionConfigurationsImpl.delegatedProperties[4];
        Integer batchLimit = ((Number) SessionConfigurationsImpl.syncBatchLimit.getValue(sessionConfigurations, batchLimitProperty)).intValue();
        Database database = ServiceLocator.getDatabase();
        Object queryResult;
        try {
            Pair2 n = SessionRepositoryImpl.whereSyncStatus(status);
            // Rows of session_table are selected with the READY_FOR_SYNC where pair, and the batch
            // limit is passed as its string form, for example 20 as "20".
            queryResult = DbQueries.createRequest(database, "session_table", null, null, batchLimit == null ? null : batchLimit.toString(), n, 30);
        } catch (Throwable th) {
            queryResult = kotlin.ResultKt.createFailure(th);
        }
        Throwable queryError = ResultKt.exceptionOrNull(queryResult);
        if (queryError != null) ComposerHelpers.logError("Something went wrong while query sessions", queryError, 0, queryError, "IBG-Core");
        // A failed query leaves a failure result, which maps to a null cursor and therefore to an
        // empty batch.
        Cursor2 sessionCursor = (Cursor2) (queryResult instanceof ErrorResult ? null : queryResult);
        Object list;
        if (sessionCursor == null) {
            list = null;
        } else {
            // Read all rows, then close the cursor passing along any failure
            try {
                ArrayList tm = new ArrayList<>();
                list = tm;
                while (sessionCursor.cursor.moveToNext()) {
                    tm.add(AppHelpers.sessionFromCursor(sessionCursor));
                }
            } catch (Throwable th) {
                try {
                    // A row-read failure is not swallowed: the cursor is closed with that
                    // throwable and the failure then propagates out of syncSessions.
                    throw th;
                } finally {
                    CoreUtils.closeFinally(sessionCursor, th);
                }
            }
            CoreUtils.closeFinally(sessionCursor, null);
        }
        Object emptyList = EmptyItems.INSTANCE;
        Object userData = list;
        if (userData == null) userData = emptyList;
        // An empty batch becomes null, which skips building the payload and the upload entirely.
        if (((List) userData).isEmpty()) userData = null;
        if (userData != null && !((Collection) userData).isEmpty())
            ViewUtils.logDebug("IBG-Core", "Synced a batch of " + ((List) userData).size() + " session/s.");
        else
            ViewUtils.logDebug("IBG-Core", "No sessions ready for sync. Skipping...");

        AttributeHolder userAttributes;
        if (userData == null) {
            userAttributes = null;
        } else {
            // localIds key the experiment query, while the sessionId strings are what the plugins
            // and their result maps use.
            ArrayList localIds = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable) userData, defaultCapacity));
            for (Object obj : (Iterable) userData) {
                localIds.add(Long.valueOf(((SessionRecord) obj).localId));
            }
            ArrayList userDataPayloads = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable) userData, defaultCapacity));
            for (Object obj2 : (Iterable) userData)
                userDataPayloads.add(((SessionRecord) obj2).sessionId);
            Object b2;
            try {
                ArrayList plugins = com.instabug.library.core.plugin.d_2.e();
                ArrayList futures = new ArrayList<>(CollectionSizes.sizeOrDefault(plugins, defaultCapacity));
                for (CorePlugin pluginRef : (ArrayList<CorePlugin>) plugins) {
                    // Each future's result is later cast to a Map and looked up by session id.
                    PluginSessionTask task = new PluginSessionTask(pluginRef, userDataPayloads, 1);
                    futures.add(BackgroundExecutor.submit(task));
                }
                List data2 = new ArrayList<>(CollectionSizes.sizeOrDefault(futures, defaultCapacity));
                b2 = data2;
                // Futures are awaited in order. If any one fails, the results of all are
                // discarded, and the catch turns this into an empty module list.
                for (Object obj : (ArrayList) futures)
                    data2.add((Map) ((Future) obj).get());
            } catch (Throwable th) {
                b2 = kotlin.ResultKt.createFailure(th);
            }

            Throwable collectError = ResultKt.exceptionOrNull(b2);
            if (collectError != null) ComposerHelpers.logError("couldn't collect data from other modules ", collectError, 0, collectError, "IBG-Core");
            Throwable reportError = ResultKt.exceptionOrNull(b2);
            if (reportError != null) ComposeHelpers.reportNonFatal(0, "error while collecting data from other modules", reportError);
            // After a failure the shared empty list is used, so the sessions are still sent, only
            // without module data.
            List unwrappedData = (List) (ResultKt.exceptionOrNull(b2) == null ? b2 : emptyList);
            Supplier sequence = CollectionUtils.asSequence(unwrappedData);
            // The values of every module map, flattened through DataKeyGetter, are collected into
            // a set and added to SessionKeys.keys. Anything in that set is never lifted into the
            // shared attributes below.
            Set userDataSet = Iterables.collectToSet(Iterables.flatMap(new MappedSequence(sequence, MapValuesGetter.INSTANCE), DataKeyGetter.INSTANCE));
            ((SessionKeys) (SessionKeysProvider) SessionSyncHelper.dataCollector.getValue()).getClass();
            CollectionExtensions.toCollection(userDataSet, SessionKeys.keys);
            ((ExperimentStore) SessionSyncHelper.experimentStore.getValue()).getClass();
            Database db = (Database) ExperimentStore.database.getValue();
            try {
                Pair2 n2 = ExperimentStore.whereSessionIds(localIds);
                Cursor2 experimentsCursor = DbQueries.createRequest(db, "session_experiment_table", null, null, null, n2, 62);

                // A null cursor and a failed query are both treated as no experiments for any
                // session.
                if (experimentsCursor == null) {
                    b2 = null;
                } else {
                    b2 = CallKitHelper.readExperiments(experimentsCursor);
                }
            } catch (Throwable th2) {
                b2 = kotlin.ResultKt.createFailure(th2);
            }
            Throwable experimentsError = ResultKt.exceptionOrNull(b2);
            if (experimentsError != null)
                ComposerHelpers.logError("something went wrong while querying experiments", experimentsError, 0, experimentsError, "IBG-Core");
            Map userKeyValue = (Map) (b2 instanceof ErrorResult ? null : b2);
            // When experiments could not be read, lookups by localId go to ErrorSource.INSTANCE
            // instead, so the loop below still runs.
            if (userKeyValue == null) userKeyValue = ErrorSource.INSTANCE;

            ArrayList userKeyValuePayload = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable) userData, defaultCapacity));

            for (Object obj : (Iterable) userData) {
                SessionRecord snapshot = (SessionRecord) obj;
                SessionExperiments sessionExperiments = (SessionExperiments) userKeyValue.get(snapshot.localId);
                String experiments = null;
                if (sessionExperiments != null) {
                    Collection experimentList = sessionExperiments.experiments;
                    boolean hasExperiments = !experimentList.isEmpty();
                    int droppedCount = sessionExperiments.droppedCount;
                    // Experiment JSON is built only when there are experiments or a positive
                    // dropped count. For example, no experiments with droppedCount 3 gives
                    // {"expl":[],"dxsl":3}, while no experiments with 0 leaves out the "exp" key.
                    if (!hasExperiments && droppedCount <= 0) {
                        sessionExperiments = null;
                    }
                    if (sessionExperiments != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("expl", new JSONArray(experimentList));
                        if (droppedCount > 0) jsonObject.put("dxsl", droppedCount);
                        experiments = jsonObject.toString();
                    }
                }


                ArrayList downtimes = new ArrayList<>();

                // Each module map contributes its entry for this session id, if it has one;
                // modules without one are skipped.
                for (Object obj2 : unwrappedData) {
                    ModuleSessionData downtime = (ModuleSessionData) ((Map) obj2).get(snapshot.sessionId);
                    if (downtime == null) continue;

                    downtimes.add(downtime);
                }

                ArrayList downtimesPayload = new ArrayList<>(CollectionSizes.sizeOrDefault(downtimes, defaultCapacity));
                for (Object obj2 : (ArrayList<Object>) downtimes) {
                    ModuleSessionData downtime = (ModuleSessionData) obj2;
                    // Each ModuleSessionData becomes a key/data pair that is merged into the
                    // session map after the built-in keys.
                    downtimesPayload.add(new Pair2(downtime.key, downtime.data));
                }

                HashMap userKeyValueMap = new HashMap<>();
                SessionUser sessionUser = snapshot.user;
                userKeyValueMap.put("uu", sessionUser.uuid);

                String str17 = sessionUser.email;
                // Email and name are sent only when non-empty; an empty string counts as absent.
                if (str17 != null && (str17.length() == 0 ? null : str17) != null)
                    userKeyValueMap.put("uem", str17);
                String str18 = sessionUser.name;
                if (str18 != null && (str18.length() == 0 ? null : str18) != null)
                    userKeyValueMap.put("un", str18);
                String str19 = sessionUser.userEvents;
                // User events and custom attributes are left out when they are null or exactly
                // "[]" or "{}".
                if (str19 != null && (!AppUtils.equalsNullable(str19, "[]") && !AppUtils.equalsNullable(str19, "{}") ? str19 : null) != null)
                    userKeyValueMap.put("ue", str19);
                String str20 = sessionUser.customAttributes;
                if (str20 != null && (!AppUtils.equalsNullable(str20, "[]") && !AppUtils.equalsNullable(str20, "{}") ? str20 : null) != null)
                    userKeyValueMap.put("ca", str20);

                SessionDevice sessionDevice = snapshot.device;
                userKeyValueMap.put("os", sessionDevice.os);
                userKeyValueMap.put("de", sessionDevice.device);

                String str23 = sessionDevice.appVersion;
                if (str23 != null) userKeyValueMap.put("av", str23);

                String str24 = sessionDevice.sdkVersion;
                if (str24 != null) userKeyValueMap.put("sv", str24);

                String str25 = sessionDevice.appToken;
                if (str25 != null) userKeyValueMap.put("at", str25);

                String str2 = sessionDevice.locale;
                if (str2 != null) userKeyValueMap.put("lc", str2);

                String str3 = sessionDevice.screenSize;
                if (str3 != null) userKeyValueMap.put("sz", str3);

                SessionTiming sessionDiagnostics = snapshot.timing;
                // -1 marks an unset timing value, and such fields are omitted instead of being
                // sent as -1.
                if (sessionDiagnostics.fs != -1L) {
                    long fs = sessionDiagnostics.fs;
                    userKeyValueMap.put("fs", fs);
                }
                if (sessionDiagnostics.bs != -1L) {
                    long bs = sessionDiagnostics.bs;
                    userKeyValueMap.put("bs", bs);
                }
                SessionNetwork sessionNetwork = snapshot.network;

                if (sessionNetwork != null) {
                    sessionNetwork.appendTo(userKeyValueMap);
                }

                userKeyValueMap.put("id", snapshot.sessionId);
                userKeyValueMap.put("s2s", snapshot.s2s);

                int i = snapshot.state;
                // State 1 is sent as "ss": true, and every other state except 0 and 3 is sent as
                // false (state 2 gives false). States 0 and 3 omit the key.
                if (i != 3 && i != 0) userKeyValueMap.put("ss", i == 1);

                userKeyValueMap.put("d", snapshot.duration);

                int pid = snapshot.pid;
                UnsignedInt unsignedPid = new UnsignedInt(pid);
                if (pid == -1) unsignedPid = null;

                // A pid of -1 means none. Other values are masked to their unsigned 32-bit form,
                // so pid -2 becomes 4294967294.
                if (unsignedPid != null) userKeyValueMap.put("pid", pid & 4294967295L);
                String rp = snapshot.rp;
                if (rp != null) userKeyValueMap.put("rp", rp);
                userKeyValueMap.put("sre", snapshot.srEnabled);
                if (experiments != null) userKeyValueMap.put("exp", experiments);
                MapUtils.putPairsInto(downtimesPayload, userKeyValueMap);
                userKeyValuePayload.add(userKeyValueMap);
            }
            List userKeyValuePayloadCopy = userKeyValuePayload;

            // Values equal across all sessions are sent once instead of per session
            ((SessionKeys) (SessionKeysProvider) SessionSyncHelper.dataCollector.getValue()).getClass();
            ArrayList userKeys = new ArrayList<>();
            // The union of keys across all session maps decides which keys are checked for a
            // shared value.
            for (Object obj3 : (ArrayList) userKeyValuePayloadCopy) {
                CollectionExtensions.toCollection(((Map) obj3).keySet(), userKeys);
            }

            Iterable distinctKeys = CollectionUtils.toSet(userKeys);
            ArrayList commonValues = new ArrayList<>();
            for (Object obj4 : distinctKeys) {
                List values = new ArrayList<>(CollectionSizes.sizeOrDefault((ArrayList) userKeyValuePayloadCopy, defaultCapacity));
                for (Object obj5 : (ArrayList) userKeyValuePayloadCopy)
                    values.add(((Map) obj5).get((String) obj4));

                Pair2 pair = null;
                // A key is shared only when it is not in SessionKeys.keys and every session holds
                // the same value. A session lacking the key contributes null, which gives the set
                // two entries and keeps the key per session. For example, three sessions with an
                // equal "de" send it once, while "id" differs and stays in each map.
                if (!SessionKeys.keys.contains((String) obj4) && CollectionUtils.toSet(values).size() == 1 && values.size() == userKeyValuePayloadCopy.size()) {
                    Object firstValue = CollectionUtils.first(values);
                    AppUtils.checkNotNull(firstValue);
                    pair = new Pair2((String) obj4, firstValue);
                }

                if (pair == null) continue;
                commonValues.add(pair);
            }

            Map sharedUserKeyValuePayload = MapUtils.toMap(commonValues);

            ArrayList listCopy = new ArrayList<>(CollectionSizes.sizeOrDefault((ArrayList) userKeyValuePayloadCopy, defaultCapacity));
            for (Object obj3 : (ArrayList) userKeyValuePayloadCopy) {
                AbstractMap map = new LinkedHashMap<>();
                for (Object obj : ((Map) obj3).entrySet()) {
                    // Shared keys are dropped only from the copies; the original maps keep every
                    // key.
                    if (!sharedUserKeyValuePayload.containsKey((String) ((Map.Entry) obj).getKey()))
                        map.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                }
                listCopy.add(map);
            }

            // Ids are read from the original maps because with a single session every value is
            // trivially common, so "id" can be lifted into the shared map unless SessionKeys.keys
            // lists it.
            ArrayList sessionIds = new ArrayList<>();
            for (Object obj : (ArrayList) userKeyValuePayloadCopy) {
                String str = (String) ((Map) obj).get("id");
                if (str == null) continue;
                sessionIds.add(str);
            }

            userAttributes = new AttributeHolder(sharedUserKeyValuePayload, listCopy, sessionIds);
        }

        if (userAttributes != null) {
            SessionController controller = (SessionController) ReplayServices.controller.getValue();
            NamedExecutorService namedExecutorService = controller.executor;
            String str = "Failure while forcing SR sync";
            SessionRunnable runnable = new SessionRunnable(str, controller, 1);
            ((OrderedExecutor) namedExecutorService).executeOrdered(runnable, "SR-ordered-exec");

            AttributeHolder attrHolder;
            // When the limiter reports these ids as limited, no request is built in this run.
            if (!getCache().isRateLimited((List) userAttributes.sessionIds)) {
                attrHolder = userAttributes;
            } else {
                attrHolder = null;
            }
            if (attrHolder != null) {
                SessionConfigurationsImpl configurations = SessionConfigurationsImpl.INSTANCE;
                NetworkRequestBuilder requestBuilder = new NetworkRequestBuilder();
                requestBuilder.endpoint = Endpoints.SESSIONS;
                requestBuilder.method = "POST";
                int droppedSessions = configurations.getDroppedSessionCount();
                // A positive dropped-session count is logged as a warning and sent as the "dsc"
                // parameter.
                if (droppedSessions > 0) {
                    ViewUtils.logWarning("IBG-Core",
                            droppedSessions
                            + " sessions have been dropped due to reaching sessions storage limit. Please contact support for more information.");
                    Integer droppedCount = droppedSessions;
                    requestBuilder.addParameter(new RequestParameter("dsc", droppedCount));
                }
                // Shared attributes become top-level request parameters after conversion by
                // AppHelpers.toJsonValue.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) attrHolder.commonAttributes).entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = AppHelpers.toJsonValue(entry.getValue());
                    requestBuilder.addParameter(new RequestParameter(key, value));
                }
                requestBuilder.withStandardParams = true;
                Context context = SdkCore.getApplicationContext();
                String deviceType = CoreUtils.getDeviceType(context);
                requestBuilder.addParameter(new RequestParameter("dst", deviceType));
                String bundleId = AppHelpers.getBundleId(context);
                requestBuilder.addParameter(new RequestParameter("bid", bundleId));
                Iterable sessionAttributes = (List) attrHolder.sessionAttributes;
                ArrayList sessionsPayload = new ArrayList<>(CollectionSizes.sizeOrDefault(sessionAttributes, defaultCapacity));
                for (Map map : (Iterable<Map>) sessionAttributes) {
                    ArrayList pairs = new ArrayList<>(map.size());
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        Object key = entry.getKey();
                        Object value = AppHelpers.toJsonValue(entry.getValue());
                        pairs.add(new Pair2(key, value));
                    }
                    sessionsPayload.add(MapUtils.toMap(pairs));
                }
                // The per-session maps, with the shared keys removed, form the "ses" JSON array.
                JSONArray array = new JSONArray(sessionsPayload);
                requestBuilder.addParameter(new RequestParameter("ses", array));
                if (configurations.isDebugModeEnabled()) {
                    requestBuilder.addHeader(new RequestParameter("IBG-APM-DEBUG-MODE", "true"));
                    Boolean debugMode = Boolean.TRUE;
                    requestBuilder.addParameter(new RequestParameter("dm", debugMode));
                }
                requestBuilder.compressBody = true;
                NetworkRequest2 request = requestBuilder.build();
                List syncedIds = (List) userAttributes.sessionIds;
                // The callback receives the batch's session ids, the same list that was checked
                // against the rate limiter.
                new NetworkManager().doRequestOnSameThread(1, request, new SyncRequestCallback(4, syncedIds));
            }
        }
    }
}
