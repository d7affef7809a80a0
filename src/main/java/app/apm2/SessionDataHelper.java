/*
 * Holds static helpers and several callback roles that are chosen by a numeric type code. The
 * static helpers group sessions into upload batches and factor out fields that are identical
 * across a batch. They also turn per-request clock snapshots into a JSON array of latency spans,
 * build launch-stage parameter maps, create the local SQLite schema and read key/count rows from a
 * cursor. Each instance method switches on the type code fixed at construction, so one object acts
 * as one migration step, one column-list or chat-cache provider, or one transformer.
 * mapToLatencyJson drives appendSpan, appendUserRequest and appendDataReceive in a fixed order,
 * all writing into one shared JSONArray.
 */
package app.apm2;

import analytics.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.k_2;

import annotation.SessionField;

import app.launch.AppLaunchState;

import cache.CacheManager;
import cache.ChatCache;

import callback.AsyncCallback;

import closing.CloseUtils;

import collections.ArrayHelpers;

import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;

import converters.CacheConverter;

import core.CoreHelpers;

import counts.KeyCount;

import database2.SessionDbTask;

import app.formatting.Cursor2;

import app.di.factories.StorageFactory;

import app.repro2.FeatureFlags;

import functional.Condition;
import functional.Task;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lang.LazyValue;
import lang.Outcome;
import lang.ValuePair;

import app.apm3.AppLaunchStage;
import app.apm3.AppLaunchStageDetails;
import app.apm3.ClockSnapshot;

import app.di4.ServiceLocator;

import logging.ErrorReporter;

import mapping.Mapper;

import migration.Migration;

import model.ReportState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import provider.ValueProvider;

import reflection.FieldRegistry;

import app.util5.AttachmentType;
import app.util5.ReportData;

import resources.BitmapResources;

import result.ResultUtils;

import sequence.FlowAdapter;

import app.diagnostics.collectors.CrashServices;

import session.SessionCore;

import sessions.SessionSettings;

import app.fragment.SpanRecord;

import state.ReportStates;

import steps.VisualStepsStore;

import storage.StorageDefaults;

import transform.Transformer;

import app.util3.AppHelpers;

public final class SessionDataHelper implements ActivityCallback, Mapper, ValueProvider, Migration, Transformer, Condition, AsyncCallback, Task {

    public static SessionDataHelper instance;
    /**
     * Selects the branch taken by migrate, run and apply; it is set only in the constructors, so
     * each instance keeps a single behaviour for its lifetime.
     */
    public final int type;

    /**
     * Uses 25, the code under which apply computes the scaled counter instead of wrapping a
     * collection.
     */
    public SessionDataHelper() {
        this.type = 25;
    }

    public SessionDataHelper(int i) {
        this.type = i;
    }

    /**
     * Returns one SessionsBatchDTO per chunk, in chunk order; a null or empty input list yields an
     * empty result without calling chunkList.
     */
    public static ArrayList buildBatches(int i, List list) {

        // Math.max(1, i) is passed as the chunk size, so a size of 0 or a negative size is treated
        // as 1 and every session gets its own batch.
        List arrayList = list != null && !list.isEmpty() ? AppUtils.chunkList(Math.max(1, i), list, new ArrayList()) : Collections.emptyList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            List list2 = (List) it.next();
            SessionsBatchDTO dto;
            switch (list2.size()) {
                // Handles a chunk with no sessions by producing a DTO with no shared fields and no
                // entities.
                case 0:
                    dto = SessionMapper.toDTO(
                            Collections.emptyMap(),
                            Collections.emptyList()
                    );
                    break;
                case 1:
                    // A lone session is mapped whole into one remote entity, so nothing is moved
                    // into a shared map.
                    dto = SessionMapper.toDTO(SessionMapper.toRemoteEntity(
                            (CoreSession) list2.get(0)));

                    break;
                default:
                    // The first session is the reference; each annotated field of it is compared
                    // against the same-named field in every other session of the chunk.
                    CoreSession core = (CoreSession) list2.get(0);
                    List sublist = list2.subList(
                            1, list2.size());

                    // Annotated fields with the same non-null value in every session of the batch are shared.
                    HashMap<String, Object> o = new HashMap<>();
                    Field[] declaredFields = core.getClass()
                            .getDeclaredFields();

                    int length = declaredFields.length;
                    // The label lets a mismatch found in any later session abandon the current
                    // field at once and move on to the next declared field of the first session.
                    label47:
                    for (int i2 = 0; i2 < length; i2++) {
                        Field field = declaredFields[i2];
                        // Private fields can only be read by reflection after setAccessible(true),
                        // and both passes below read them through FieldRegistry.readField.
                        field
                                .setAccessible(true);

                        if (field
                                .getAnnotation(SessionField.class) != null) {
                            for (CoreSession coreSession : (List<CoreSession>) sublist) {

                                // Looks the field up by name on the other session's own class
                                // through the registry; if that class has no such field, the field
                                // cannot be shared and is skipped.
                                Field field3 = (Field) FieldRegistry.INSTANCE.findField(new SessionDbTask(3, coreSession
                                        .getClass(), field
                                        .getName()));

                                if (field3 == null) {
                                    continue label47;
                                }

                                Object readField = FieldRegistry.readField(field, core);

                                Object readField2 = FieldRegistry.readField(field3, coreSession);

                                // A null in the first session, or any value that differs from it,
                                // keeps the field per session. Example: os equal to "x" in all
                                // three sessions becomes shared, while durations 10, 20 and 30
                                // stay in each entity.
                                if (readField == null || !readField.equals(readField2)) {
                                    continue label47;
                                }
                            }
                            // This point is reached only when every other session matched. The key
                            // comes from the field's annotation and uses the first session's
                            // users-page flag to pick the name.
                            String annotatedName = AppHelpers.getAnnotatedName(field, core.isUsersPageEnabled());
                            Object readField3 = FieldRegistry.readField(field, core);
                            if (readField3 != null) {

                                o.put(annotatedName, readField3);

                            }
                        }
                    }
                    // Second pass: builds one remote entity for every session in the chunk,
                    // including the reference session.
                    ArrayList<SessionRemoteEntity> arrayList3 = new ArrayList<>();
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        Object obj2 = it2.next();
                        CoreSession core2 = (CoreSession) obj2;


                        HashMap<String, Object> o2 = new HashMap<>();
                        Field[] declaredFields2 = core2.getClass().getDeclaredFields();
                        int length2 = declaredFields2.length;
                        for (int i4 = 0; i4 < length2; i4++) {
                            Field field4 = declaredFields2[i4];
                            field4.setAccessible(true);
                            if (field4.getAnnotation(SessionField.class) != null) {
                                String annotatedName2 = AppHelpers.getAnnotatedName(field4, core2.isUsersPageEnabled());
                                // Keys already in the shared map are left out, so a shared value
                                // appears once at batch level. Null values are also dropped, so an
                                // entity may carry fewer keys than its class has annotated fields.
                                if (!o.keySet().contains(annotatedName2)) {
                                    Object readField4 = FieldRegistry.readField(field4, core2);
                                    if (readField4 != null) {
                                        o2.put(annotatedName2, readField4);
                                    }
                                }
                            }
                        }
                        // Each entity is keyed by its session id, which lets the receiver rejoin
                        // shared and per-session values.
                        arrayList3.add(SessionMapper.toRemoteEntity(core2.getId(), o2));
                    }
                    dto = SessionMapper.toDTO(o, arrayList3);

                    break;
            }
            // The batch takes its production-usage value from the last session in the chunk; an
            // empty chunk leaves the DTO's own value untouched.
            if (!list2.isEmpty()) {
                dto.setProductionUsage(((CoreSession) list2.get(list2.size() - 1)).getProductionUsage());
            }
            arrayList2.add(dto);
        }
        return arrayList2;
    }

    /**
     * Adds at most one span object named str to the array. The start is the first non-null
     * snapshot among the start indices, and the end is the first non-null snapshot among the end
     * indices. Returns the same array if a span was added, or null if no start was found.
     */
    public static JSONArray appendSpan(JSONArray jSONArray, ClockSnapshot[] clockSnapshotArr, String str, Integer[] numArr, Integer[] numArr2) throws JSONException {
        ClockSnapshot clockSnapshot;
        // Candidates are tried in the order given, so earlier indices take priority. The array is
        // indexed directly, so every listed index must lie inside clockSnapshotArr or an
        // ArrayIndexOutOfBoundsException is thrown.
        int length = numArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                clockSnapshot = null;
                break;
            }
            clockSnapshot = clockSnapshotArr[numArr[i].intValue()];
            if (clockSnapshot != null) {
                break;
            }
            i++;
        }
        // Same first-non-null search over the end candidates; when none is set, the end stays
        // null.
        int length2 = numArr2.length;
        int i2 = 0;
        ClockSnapshot clockSnapshot2;
        while (true) {
            if (i2 >= length2) {
                clockSnapshot2 = null;
                break;
            }
            clockSnapshot2 = clockSnapshotArr[numArr2[i2].intValue()];
            if (clockSnapshot2 != null) {
                break;
            }
            i2++;
        }
        Boolean bool;
        // Without a start snapshot no object is created, the array is left unchanged and null is
        // returned.
        JSONObject jSONObject = clockSnapshot == null ? null : new JSONObject();

        if (jSONObject != null) {
            jSONObject.put("n", str);

            // st_mus is the start's wall-clock time in microseconds, while dur_mus below is a
            // difference of elapsed-clock readings, so duration is unaffected by wall-clock
            // changes.
            jSONObject.put("st_mus", clockSnapshot.getWallTimeMicros());

            if (clockSnapshot2 == null) {
                bool = null;
            } else {
                // Example: start elapsed 1200 and end elapsed 1950 give dur_mus 750.
                jSONObject.put("dur_mus", clockSnapshot2.getElapsedMicros() - clockSnapshot.getElapsedMicros());
                long nanoTime = clockSnapshot2.getNanoTime();
                ClockSnapshot lastSnapshot = (ClockSnapshot) ArrayHelpers.getOrNull(15, clockSnapshotArr);
                // a span that ends on snapshot 15 is reported as failed
                boolean failed = lastSnapshot != null && nanoTime == lastSnapshot.getNanoTime();
                if (failed) {
                    jSONObject.put("fail", true);
                }
                // bool is non-null exactly when an end snapshot was found, whatever the fail
                // outcome.
                bool = failed;
            }
            // A started span with no end is still emitted, with zero duration and fail set, so an
            // unfinished phase stays visible in the output.
            if (bool == null) {
                jSONObject.put("dur_mus", 0);
                jSONObject.put("fail", true);
            }
        }

        if (jSONObject != null) {
            // org.json's JSONArray.put returns the array it was called on, so callers get back
            // their own array.
            return jSONArray.put(jSONObject);
        }
        return null;
    }

    /**
     * Emits the u_rq span starting at snapshot 7.
     */
    public static void appendUserRequest(JSONArray jSONArray, ClockSnapshot[] clockSnapshotArr) throws JSONException {
        boolean z = false;
        // z2 holds when 9 is set, 10 is missing and 15 is set; the end is then forced to 15, which
        // makes appendSpan mark the span failed because its end is snapshot 15 itself.
        boolean z2 = ArrayHelpers.getOrNull(9, clockSnapshotArr) != null && ArrayHelpers.getOrNull(10, clockSnapshotArr) == null && ArrayHelpers.getOrNull(15, clockSnapshotArr) != null;
        String str = "u_rq";
        Integer[] numArr = new Integer[]{7};
        if (z2) {
            z = true;
        }
        // Otherwise the end is the first set snapshot among 10, 8 and 15, in that order.
        appendSpan(jSONArray, clockSnapshotArr, str, numArr, z ? new Integer[]{15} : new Integer[]{10, 8, 15});
    }

    /**
     * Builds a new report session from reportData and, depending on feature flags, attaches a
     * user-steps snapshot and a visual-steps attachment; z is stored as stepsEnabled.
     */
    public static SessionCore createSessionCore(ReportData reportData, Context context, boolean z) {
        // The id is the current time in milliseconds as a decimal string, and it is also passed to
        // the visual-steps capture.
        String id = System.currentTimeMillis() + "";
        ReportState reportState = ReportStates.create();
        SessionCore sessionCore = new SessionCore(id, reportState);
        sessionCore.reportData = reportData;
        // New sessions always start at stage 0.
        sessionCore.stage = 0;
        sessionCore.stepsEnabled = z;

        LazyValue crashPrefs = CrashServices.crashPrefs;
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // When user steps are enabled, a snapshot of the log store is copied into the report data;
        // this is skipped when reportData is null.
        if (((FeatureFlags) ServiceLocator.getFeatureFlags()).isUserStepsEnabled()) {
            ReportData reportData2 = sessionCore.reportData;
            if (reportData2 != null) {
                reportData2.stepsSnapshot = StorageFactory.getLogStore().snapshot();
            }
        }
        if (((FeatureFlags) ServiceLocator.getFeatureFlags()).isVisualUserStepsEnabled()) {
            // Visual steps are captured only when the store yields a directory; a null directory
            // skips the capture entirely.
            File visualStepsFile = ((VisualStepsStore) StorageFactory.getVisualStepsStore()).getDirectory();
            if (visualStepsFile != null) {

                // The returned pair carries a URI string (or null) first and a boolean second; the
                // boolean is passed straight to the attachment.
                ValuePair pair = BitmapResources.captureVisualSteps(context, id, sessionCore.buildTitle(context), visualStepsFile);

                Object first = pair.first;
                // A null first value means nothing was produced, so no attachment is added.
                if (first != null) {
                    Uri uri = Uri.parse((String) first);
                    boolean booleanValue = (Boolean) pair.second;
                    sessionCore.attachments.add(uri, AttachmentType.VISUAL_USER_STEPS, booleanValue);
                }
            }

        }
        return sessionCore;
    }

    /**
     * Sets spanRecord's start and duration from two launch stages; if either stage is null, the
     * record is left unchanged.
     */
    public static void applyStageTimes(SpanRecord spanRecord, AppLaunchStageDetails stageDetails, AppLaunchStageDetails stageDetails2) {
        if (stageDetails == null || stageDetails2 == null) {
            return;
        }
        // The start uses the stage's timestamp field, while the duration below uses the separate
        // stage start-time field of the first stage.
        spanRecord.startTime = stageDetails.stageStartTimeStampMicro;

        // Example: first stageStartTimeMicro 1000 and second stageEndTimeMicro 4500 give a
        // duration of 3500.
        spanRecord.duration = stageDetails2.stageEndTimeMicro - stageDetails.stageStartTimeMicro;
    }

    /**
     * Creates every local table. Each statement uses IF NOT EXISTS, so on an existing database
     * only missing tables are added, and the columns and rows of existing tables are left as they
     * are.
     */
    public static final void createTables(SQLiteDatabase sQLiteDatabase) {
        // Each executeAll call receives several statements; the schema is split across calls only
        // as a grouping of statements.
        CoreHelpers.executeAll(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT,fingerprint TEXT DEFAULT NULL,level INTEGER DEFAULT NULL,uuid TEXT DEFAULT NULL)", "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)", "CREATE TABLE IF NOT EXISTS user ( uuid TEXT PRIMARY KEY,last_seen INTEGER,session_count INTEGER )", "CREATE TABLE IF NOT EXISTS surveys_table ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT,isDismissible BOOLEAN)");
        CoreHelpers.executeAll(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS session_table ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER,production_usage TEXT,stitched_session_lead INTEGER )", "CREATE TABLE IF NOT EXISTS user_events_logs ( uuid TEXT,is_anonymous BOOLEAN,event_identifier TEXT,event_logging_count INTEGER, CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE, PRIMARY KEY (uuid,event_identifier))", "CREATE TABLE IF NOT EXISTS attachments ( _id INTEGER PRIMARY KEY, name TEXT UNIQUE, local_path TEXT, url TEXT, type TEXT, attachment_state TEXT, video_encoded INTEGER, duration TEXT, encrypted INTEGER, report_id TEXT )", "CREATE TABLE IF NOT EXISTS user_interaction ( survey_id INTEGER,uuid TEXT,surveyTargeting TEXT,action_on_type INTEGER,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,sessionCounter INTEGER,is_already_shown INTEGER,CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE,  PRIMARY KEY (survey_id,uuid,action_on_type))");
        CoreHelpers.executeAll(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS announcement_table ( announcement_id INTEGER PRIMARY KEY,announcement_title TEXT,announcement_type INTEGER,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,announcement TEXT,isAlreadyShown INTEGER,targetAudiences TEXT,surveyEvents TEXT,announceAssetsStatus INTEGER,surveyState TEXT,isLocalized BOOLEAN,supportedLocales TEXT,currentLocale TEXT)", "CREATE TABLE IF NOT EXISTS user_attributes_table ( uuid TEXT,key TEXT,value TEXT,type INTEGER,is_anonymous BOOLEAN,CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE, PRIMARY KEY (uuid,key ))", "CREATE TABLE IF NOT EXISTS feature_requests_table ( _id INTEGER PRIMARY KEY,title TEXT,description TEXT,status TEXT,likes_count INTEGER,comments_count INTEGER,liked INTEGER,date INTEGER,color_code TEXT,creator_name TEXT,ib_user_vote_status TEXT )", "CREATE TABLE IF NOT EXISTS announcement_assets_table ( asset_id INTEGER PRIMARY KEY,announcement_item_id INTEGER,asset_path TEXT)");
        // execution_traces references apm_session_table, which is created later. SQLite accepts
        // this because it checks a foreign-key parent only when rows are changed, not at CREATE
        // TABLE.
        CoreHelpers.executeAll(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER,user_modified BOOLEAN )", "CREATE TABLE IF NOT EXISTS instabug_logs (log_message TEXT,log_level TEXT,log_date TEXT )", "CREATE TABLE IF NOT EXISTS execution_traces ( trace_id INTEGER PRIMARY KEY,name TEXT,session_id INTEGER,start_time INTEGER,started_on_background INTEGER,ended_on_background INTEGER,duration INTEGER default -1, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS execution_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES execution_traces(trace_id) ON DELETE CASCADE )");
        CoreHelpers.executeAll(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS app_launch ( app_launch_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,name TEXT,screen_name TEXT,start_time INTEGER,duration INTEGER default -1, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS app_launch_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,app_launch_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT app_launch_id FOREIGN KEY (app_launch_id) REFERENCES app_launch (app_launch_id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS apm_network_log ( log_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,start_time INTEGER,executed_on_background INTEGER,url TEXT,method TEXT,request_headers TEXT,response_headers TEXT,request_content_type TEXT,response_content_type TEXT,duration INTEGER,response_code INTEGER,request_body_size INTEGER,response_body_size INTEGER,radio TEXT,error_message TEXT,carrier TEXT,graph_ql_query_name TEXT,server_side_error_message TEXT,client_side_error_code INTEGER,grpc_method_name TEXT,user_modified BOOLEAN DEFAULT 0,network_latency_spans TEXT,external_trace_id INTEGER DEFAULT  NULL ,external_trace_start_time_millis INTEGER DEFAULT  NULL , CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
        CoreHelpers.executeAll(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS apm_ui_traces (id INTEGER PRIMARY KEY AUTOINCREMENT,session_id INTEGER,trace_name TEXT,screen_title TEXT,duration INTEGER,small_drops_duration INTEGER,large_drop_duration INTEGER,batter_level INTEGER,power_save_more_enabled BOOLEAN,display_refresh_rate INTEGER,container_name TEXT,module_name TEXT,orientation TEXT,user_defined BOOLEAN,start_time INTEGER, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS apm_ui_loading ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_trace_id INTEGER UNIQUE ,duration_micro INTEGER,start_timestamp INTEGER,type TEXT, FOREIGN KEY (ui_trace_id) REFERENCES apm_ui_traces(id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS apm_ui_loading_stages ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_loading_metric_id INTEGER,stage TEXT,duration INTEGER, FOREIGN KEY (ui_loading_metric_id) REFERENCES apm_ui_loading(id) ON DELETE CASCADE )");
        // apm_session_table is the parent of most apm tables through ON DELETE CASCADE, so with
        // SQLite foreign-key enforcement on, deleting a session row also removes its traces,
        // launches, network logs and metadata.
        CoreHelpers.executeAll(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS apm_session_table ( session_id INTEGER PRIMARY KEY AUTOINCREMENT,core_session_id TEXT,core_session_version TEXT,os TEXT,uuid TEXT,app_version TEXT,started_at INTEGER,duration INTEGER,termination_code INTEGER,sync_status INTEGER default -1 )", "CREATE TABLE IF NOT EXISTS apm_session_meta_data ( session_id INTEGER NOT NULL UNIQUE,traces_total_count INTEGER default 0,app_launch_total_count INTEGER default 0,network_logs_total_count INTEGER default 0,ui_traces_total_count INTEGER default 0,traces_dropped_count INTEGER default 0,app_launch_dropped_count INTEGER default 0,network_logs_dropped_count INTEGER default 0,ui_traces_dropped_count INTEGER default 0,experiments_total_count INTEGER default 0,fragment_spans_total_count INTEGER default 0,fragment_spans_dropped_count INTEGER default 0,compose_spans_total_count INTEGER DEFAULT 0,compose_spans_dropped_count INTEGER DEFAULT 0, CONSTRAINT session_id, FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS dangling_apm_network_log ( log_id INTEGER PRIMARY KEY AUTOINCREMENT,start_time INTEGER,executed_on_background INTEGER,url TEXT,method TEXT,request_headers TEXT,response_headers TEXT,request_content_type TEXT,response_content_type TEXT,duration INTEGER,response_code INTEGER,request_body_size INTEGER,response_body_size INTEGER,radio TEXT,error_message TEXT,carrier TEXT,graph_ql_query_name TEXT,server_side_error_message TEXT,client_side_error_code INTEGER,grpc_method_name TEXT,user_modified BOOLEAN DEFAULT 0,network_latency_spans TEXT,external_trace_id INTEGER DEFAULT  NULL ,external_trace_start_time_millis INTEGER DEFAULT  NULL  )", "CREATE TABLE IF NOT EXISTS dangling_execution_traces ( trace_id INTEGER PRIMARY KEY,name TEXT,start_time INTEGER,started_on_background INTEGER,ended_on_background INTEGER,duration INTEGER default -1 )");
        CoreHelpers.executeAll(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS dangling_execution_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_execution_traces(trace_id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)", "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)", "CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array BLOB,session_id INTEGER UNIQUE , CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
        // The fragment and compose span tables are created with single execSQL calls, after their
        // parent apm_session_table.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS apm_compose_spans ( span_id INTEGER PRIMARY KEY AUTOINCREMENT,composable_name TEXT,spans TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");


    }

    /**
     * Returns string-valued launch parameters for the ACTIVITY_START stage; a missing stage gives
     * "0" for both values.
     */
    public static final HashMap buildActivityStartParams(Map map, AppLaunchState appLaunchState) {
        HashMap hashMap = new HashMap();
        AppLaunchStageDetails stageDetails = (AppLaunchStageDetails) map.get(AppLaunchStage.ACTIVITY_START);
        // Start of the stage as a timestamp in microseconds.
        hashMap.put("ac_on_st_mus_st", String.valueOf(stageDetails == null ? 0L : stageDetails.stageStartTimeStampMicro));
        // Duration is end minus start; example: start 2000 and end 2600 give "600".
        hashMap.put("ac_on_st_mus", String.valueOf(stageDetails == null ? 0L : stageDetails.stageEndTimeMicro - stageDetails.stageStartTimeMicro));

        // When early launch is disabled, eal_mus is reported as "0"; otherwise the key is absent.
        if (appLaunchState.earlyLaunchDisabled) {
            hashMap.put("eal_mus", "0");
        }
        return hashMap;
    }

    /**
     * Extends the start-stage map with the ACTIVITY_CREATION stage in the same start/duration
     * form, again using "0" when the stage is missing.
     */
    public static final HashMap buildActivityParams(Map map, AppLaunchState appLaunchState) {
        HashMap hashMap = buildActivityStartParams(map, appLaunchState);
        AppLaunchStageDetails stageDetails = (AppLaunchStageDetails) map.get(AppLaunchStage.ACTIVITY_CREATION);
        hashMap.put("ac_on_c_mus_st", String.valueOf(stageDetails == null ? 0L : stageDetails.stageStartTimeStampMicro));
        hashMap.put("ac_on_c_mus", String.valueOf(stageDetails == null ? 0L : stageDetails.stageEndTimeMicro - stageDetails.stageStartTimeMicro));
        return hashMap;
    }

    /**
     * Emits d_rt starting at 11. When 13 is set, 14 is missing and 15 is set, the end is forced to
     * 15 and the span is marked failed; otherwise the end is the first set snapshot among 14, 12
     * and 15.
     */
    public static JSONArray appendDataReceive(JSONArray jSONArray, ClockSnapshot[] clockSnapshotArr) throws JSONException {
        return appendSpan(jSONArray, clockSnapshotArr, "d_rt", new Integer[]{11},
                ArrayHelpers.getOrNull(13, clockSnapshotArr) != null && ArrayHelpers.getOrNull(14, clockSnapshotArr) == null && ArrayHelpers.getOrNull(15, clockSnapshotArr) != null
                        ? new Integer[]{15}
                        : new Integer[]{14, 12, 15});
    }

    /**
     * Reads every row's key and count into KeyCount objects and always closes cursor2. It returns
     * null rather than an empty list when there are no rows.
     */
    public static final ArrayList readKeyCounts(Cursor2 cursor2) {
        Cursor cursor = cursor2.cursor;
        ArrayList result;
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ValuePair columnKeyPair = StorageDefaults.COLUMN_KEY;
                String columnKey = cursor2.getString(cursor.getColumnIndexOrThrow("key"));
                // A null key stops the read with an exception, which goes through the catch below
                // so the cursor is still closed.
                AppUtils.requireNotNullWithMessage(columnKey, "getString(getColumnIndexOrThrow(COLUMN_KEY.first))");
                int count = cursor2.getInt(cursor.getColumnIndexOrThrow("count"));
                arrayList.add(new KeyCount(columnKey, count));
            }
            // Callers must handle null for an empty result.
            result = arrayList.isEmpty() ? null : arrayList;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseUtils.closeWithSuppressed(cursor2, th);
            }
        }
        // Normal path: the cursor is closed with no pending error.
        CloseUtils.closeWithSuppressed(cursor2, null);
        return result;
    }

    /**
     * Intentionally empty callback; it does nothing for any activity.
     */
    @Override
    public final void onActivity(Activity activity) {
    }

    @Override
    public final String getValue() {
        // Returns the value held in the core config object each time it is called.
        return CoreHelpers.getCoreConfig().value;
    }

    /**
     * Runs one schema step chosen by type: 14 rebuilds everything, 15 to 18 each apply one change,
     * and any other code falls through to the bugs_table cleanup.
     */
    @Override
    public final void migrate(SQLiteDatabase sQLiteDatabase) {
        // Type 14 discards all data: it drops the listed tables and then recreates the full schema
        // from createTables.
        if (this.type == 14) {
            CoreHelpers.executeAll(sQLiteDatabase, "DROP TABLE IF EXISTS instabug_logs", "DROP TABLE IF EXISTS network_logs", "DROP TABLE IF EXISTS announcement_assets_table", "DROP TABLE IF EXISTS feature_requests_table");
            CoreHelpers.executeAll(sQLiteDatabase, "DROP TABLE IF EXISTS user_attributes_table", "DROP TABLE IF EXISTS announcement_table", "DROP TABLE IF EXISTS user_interaction", "DROP TABLE IF EXISTS attachments");
            CoreHelpers.executeAll(sQLiteDatabase, "DROP TABLE IF EXISTS user_events_logs", "DROP TABLE IF EXISTS session_table", "DROP TABLE IF EXISTS surveys_table", "DROP TABLE IF EXISTS user");
            CoreHelpers.executeAll(sQLiteDatabase, "DROP TABLE IF EXISTS crashes_table", "DROP TABLE IF EXISTS anrs_table", "DROP TABLE IF EXISTS execution_traces", "DROP TABLE IF EXISTS execution_traces_attributes");
            CoreHelpers.executeAll(sQLiteDatabase, "DROP TABLE IF EXISTS app_launch", "DROP TABLE IF EXISTS app_launch_attributes", "DROP TABLE IF EXISTS apm_network_log", "DROP TABLE IF EXISTS apm_network_traces_attributes");
            CoreHelpers.executeAll(sQLiteDatabase, "DROP TABLE IF EXISTS dangling_apm_network_traces_attributes", "DROP TABLE IF EXISTS apm_session_table", "DROP TABLE IF EXISTS apm_session_meta_data", "DROP TABLE IF EXISTS apm_ui_loading");
            CoreHelpers.executeAll(sQLiteDatabase, "DROP TABLE IF EXISTS apm_ui_loading_stages", "DROP TABLE IF EXISTS apm_ui_traces", "DROP TABLE IF EXISTS dangling_apm_network_log", "DROP TABLE IF EXISTS dangling_execution_traces");
            CoreHelpers.executeAll(sQLiteDatabase, "DROP TABLE IF EXISTS dangling_execution_traces_attributes", "DROP TABLE IF EXISTS experiments_table", "DROP TABLE IF EXISTS ndk_crashes_table", "DROP TABLE IF EXISTS apm_experiment");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS apm_fragment_spans");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS apm_fragment_spans_events");
            // Recreation must follow the drops; because createTables uses IF NOT EXISTS, a table
            // still present would otherwise keep its old layout.
            createTables(sQLiteDatabase);
            return;
        }
        int i = this.type;

        switch (i) {
            case 15:

                // Existing user attribute rows receive type 0 through the column default.
                sQLiteDatabase.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
                return;

            case 16:

                // Rebuilds session_table through a temp copy. The result has only these 18
                // columns, so columns present in the createTables layout but not listed here are
                // not kept.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
                String columns;
                switch (i) {
                    case 10:
                        columns = SessionSettings.getInstance().getSessionColumns();

                        break;
                    default:
                        // Here i is 16, so the fixed 18-column list is used; INSERT ... SELECT
                        // matches columns by position, so its order must match the temp table
                        // definition.
                        columns = "session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status";
                        break;
                }

                // The order is copy, then drop, then rename; dropping before the copy would lose
                // every session row.
                sQLiteDatabase.execSQL("INSERT INTO session_table_temp SELECT " + columns + " FROM session_table");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS session_table");
                sQLiteDatabase.execSQL("ALTER TABLE session_table_temp RENAME TO session_table");
                return;

            case 17:

                // Adds experiments_table to databases that predate it; IF NOT EXISTS makes a
                // repeat run do nothing.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
                return;

            case 18:

                // Existing surveys receive isDismissible = 1 through the column default.
                sQLiteDatabase.execSQL("ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1");
                return;
        }
        // Fallback for every other type: bugs_table is removed when it is empty, unreadable or
        // missing, and kept only when it has rows.
        if (sQLiteDatabase != null) {
            try {

                // Querying a table that does not exist throws, and the outer catch then runs a
                // DROP IF EXISTS that has no effect.
                Cursor query = sQLiteDatabase.query("bugs_table", null, null, null, null, null, null);
                try {
                    if (query == null) {
                        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS bugs_table");
                    } else if (query.getCount() <= 0) {
                        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS bugs_table");
                    }

                    if (query != null) {
                        query.close();
                    }
                } catch (Throwable th) {
                    if (query != null) {
                        try {
                            query.close();
                        } catch (Throwable th2) {
                            // A failure while closing is attached to the original error as
                            // suppressed, so the query error is the one rethrown.
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            } catch (Exception unused) {
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS bugs_table");
            }
        }
    }

    @Override
    public final Object run() {
        int i = this.type;
        switch (i) {
            case 6:
                // The cache is registered only when missing, so repeated calls reuse the same
                // registered cache instead of replacing it.
                if (CacheManager.getInstance().getCache("chats_memory_cache") == null) {
                    CacheManager.getInstance().putCache("chats_disk_cache", "chats_memory_cache", new CacheConverter(0, 0));
                }
                return (ChatCache) CacheManager.getInstance().getCache("chats_memory_cache");
            default: {
                String columns;
                switch (i) {
                    case 10:
                        // Type 10 takes its columns from SessionSettings; any other type uses the
                        // fixed 18-column list also used by migrate.
                        columns = SessionSettings.getInstance().getSessionColumns();
                        break;
                    default:
                        columns = "session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status";
                        break;
                }
                return columns;
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        // 0 is View.VISIBLE, so INVISIBLE and GONE views fail the test.
        return ((View) obj).getVisibility() == 0;
    }

    @Override
    public final Object apply(Object obj) {
        // Any type other than 25 wraps the collection's iterator in a FlowAdapter.
        if (this.type != 25) {
            return new FlowAdapter(0, new k_2(26, ((Collection) obj).iterator()));

        }

        // Type 25 returns (obj + 1) multiplied by the configured long, cast to int, so config
        // values outside the int range are truncated. Example: obj 2 and a config value of 300
        // give 900.
        return ((Long) obj + 1L) * (int) StorageFactory.getConfig().getLong(500);
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final Object mapToLatencyJson(Object obj) {
        ClockSnapshot[] clockSnapshotArr = (ClockSnapshot[]) obj;
        AppUtils.requireNonNullParameter(clockSnapshotArr, "from");
        int length = clockSnapshotArr.length;
        String obj3 = null;
        // The loop only checks whether any snapshot is set; the first non-null entry triggers a
        // single build and then breaks.
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            if (clockSnapshotArr[i] != null) {
                JSONArray jSONArray = new JSONArray();
                Object result;
                try {
                    // Spans are appended in a fixed order: dns_lkp, cnct_hs, tls, u_rq, srv_prc
                    // and d_rt. Each one is omitted when its start snapshot is missing.
                    appendSpan(jSONArray, clockSnapshotArr, "dns_lkp", new Integer[]{1}, new Integer[]{2, 15});

                    // cnct_hs ends at the first set snapshot among 4, 6 and 15, and snapshot 4 is
                    // also the start of tls.
                    appendSpan(jSONArray, clockSnapshotArr, "cnct_hs", new Integer[]{3}, new Integer[]{4, 6, 15});

                    appendSpan(jSONArray, clockSnapshotArr, "tls", new Integer[]{4}, new Integer[]{5, 15});

                    appendUserRequest(jSONArray, clockSnapshotArr);
                    // Under the same condition that forces u_rq to end at 15, srv_prc gets no
                    // start candidates and is left out; otherwise it starts at the first set
                    // snapshot among 10 and 8.
                    appendSpan(jSONArray, clockSnapshotArr, "srv_prc",
                            ArrayHelpers.getOrNull(9, clockSnapshotArr) != null && ArrayHelpers.getOrNull(10, clockSnapshotArr) == null && ArrayHelpers.getOrNull(15, clockSnapshotArr) != null
                                    ? new Integer[0]
                                    : new Integer[]{10, 8}, new Integer[]{11, 15});
                    result = appendDataReceive(jSONArray, clockSnapshotArr);
                } catch (Throwable th) {
                    // A failure partway through is captured rather than thrown, so spans appended
                    // before it remain in the array.
                    result = ResultUtils.createFailure(th);
                }
                Throwable failure = Outcome.exceptionOrNull(result);
                if (failure != null) {
                    // The error is reported as non-fatal with a prefixed message, and the partial
                    // array is still serialized and returned.
                    ErrorReporter.reportNonFatal(0, AppUtils.prependString(failure.getMessage(), "Failed to map network latency spans due to an error: "), failure);
                }
                obj3 = jSONArray.toString();
                break;
            } else {
                i++;
            }
        }
        return obj3;
    }


}
