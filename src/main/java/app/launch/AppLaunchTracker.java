/*
 * Decides whether a launch of type "cold", "warm" or "hot" is reported, builds a span record from
 * the stage timings kept in the AppLaunchState, and stores it with its attributes in the
 * app_launch tables for the current session. onActivityStarted checks the configuration, assembles
 * the record from the recorded stages, keeps it in the state and passes it to persistLaunch when a
 * session is current. persistLaunch inserts the launch and its attributes, raises the session's
 * launch counter and clears the state's pending record. endAppLaunch3 and applyEalDurations later
 * add the end-of-launch duration to a record, accepting it only once per record.
 */
package app.launch;


import androidx.lifecycle.m0_2;

import android.content.ContentValues;

import app.apm2.SessionDataHelper;
import collect.MapUtils;
import config.LaunchConfigProviderImpl;
import counters.SessionCounterStore;
import database.DatabaseManager;
import kotlin.Lazy;
import logging.Logger2;
import model.Session;
import app.fragment.SpanRecord;
import app.prefs.PrefsReader;
import provider.BitmapScaler;
import session.SessionManager;
import instabug.core.SqlDatabase;
import app.apm3.AppLaunchStage;
import app.apm3.AppLaunchStageDetails;
import store.AppLaunchStore;
import apm.network.SyncCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AppLaunchTracker {
    final static String LAUNCH_TYPE_COLD = "cold";
    final static String LAUNCH_TYPE_WARM = "warm";
    final static String LAUNCH_TYPE_HOT = "hot";

    /**
     * Obtained from BitmapScaler.getAppLaunchState(); LaunchStageTask writes the stage timings
     * into this same object through the tracker, and this class reads them.
     */
    public final AppLaunchState launchState;
    public final SessionDataHelper attributes;
    /**
     * Resolved on the first getValue call rather than when the tracker is built.
     */
    public final Lazy configProvider;
    public final Lazy loggerProvider;
    public final boolean isEnabled;

    /**
     * The type is stored as the current launch type before any check, so it is set even when the
     * type is unknown or disabled. Each switch case matches a hash and then confirms it with
     * equals, so only the three launch-type constants go on; any other string, or a disabled type,
     * returns without building a record.
     */
    public final void onActivityStarted(String screenName, String type) {
                AppLaunchState state = this.launchState;
                state.launchType = type;
                LaunchConfigProviderImpl config = (LaunchConfigProviderImpl) this.configProvider.getValue();
                config.getClass();
                int hashCode = type.hashCode();
                switch (hashCode) {
                    case 103501:
                        if (!type.equals(LAUNCH_TYPE_HOT)) {
                            return;
                        }
                        // A hot launch goes on only when hot launches are enabled, flags.a for
                        // HOT_LAUNCHES_SDK_ENABLED yields true, and the SDK is enabled.
                        if (config.isHotLaunchesEnabled() && (Boolean) config.flags.a(Boolean.TRUE, "HOT_LAUNCHES_SDK_ENABLED") && config.isSdkEnabled()) {
                            break;
                        } else {
                            return;
                        }
                    case 3059428:
                        if (!type.equals(LAUNCH_TYPE_COLD)) {
                            return;
                        }

                        PrefsReader prefsReader = config.preferences;
                        // A cold launch also needs a non-null preferences reader whose
                        // LAUNCHES_ENABLED value is true; a null reader rejects it.
                        if (prefsReader == null || !prefsReader.getBoolean("LAUNCHES_ENABLED", false) || !(Boolean) config.flags.a(Boolean.TRUE, "COLD_LAUNCHES_SDK_ENABLED") || !config.isSdkEnabled()) {
                            return;
                        }

                        break;
                    case 3641989:
                        if (!type.equals(LAUNCH_TYPE_WARM)) {
                            return;
                        }
                        if (config.isSdkEnabled() && config.isWarmLaunchesEnabled()) {
                            m0_2 flags = config.flags;
                            // Unlike the hot and cold paths, a null flags object lets a warm
                            // launch through.
                            if (flags == null || (Boolean) flags.a(Boolean.TRUE, "WARM_LAUNCHES_SDK_ENABLED")) {
                                break;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    default:
                        return;
                }
                SessionDataHelper helper = this.attributes;
                helper.getClass();

                HashMap hashMap = state.stages;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hashMap, "appLaunchDataRepository.appLaunchStages");
                Map stageMap = MapUtils.toMap(hashMap);

                SpanRecord result = null;
                // Without an ACTIVITY_START stage the record stays null and nothing is stored.
                if (stageMap.get(AppLaunchStage.ACTIVITY_START) != null) {
                    SpanRecord record = new SpanRecord();
                    record.tag = screenName;
                    record.name = type;
                    int hashCode2 = type.hashCode();
                    if (hashCode2 != 103501) {
                        if (hashCode2 != 3059428) {
                            if (hashCode2 == 3641989 && type.equals(LAUNCH_TYPE_WARM)) {
                                // Warm launches are measured from activity creation to activity
                                // start.
                                SessionDataHelper.applyActivityTimings(
                                        record,
                                        (AppLaunchStageDetails) stageMap.get(AppLaunchStage.ACTIVITY_CREATION),
                                        (AppLaunchStageDetails) stageMap.get(AppLaunchStage.ACTIVITY_START)
                                );
                                record.events = SessionDataHelper.buildActivityTimings(stageMap, state);
                            }
                        } else if (type.equals(LAUNCH_TYPE_COLD)) {
                            // Cold launches run from the APP_CREATION stage, opened when the
                            // launch state was constructed, to ACTIVITY_START.
                            SessionDataHelper.applyActivityTimings(
                                    record,
                                    (AppLaunchStageDetails) stageMap.get(AppLaunchStage.APP_CREATION),
                                    (AppLaunchStageDetails) stageMap.get(AppLaunchStage.ACTIVITY_START)
                            );
                            HashMap sessionFragmentHelper = SessionDataHelper.buildActivityTimings(stageMap, state);

                            AppLaunchStageDetails appCreationStage = (
                                    AppLaunchStageDetails) stageMap.get(AppLaunchStage.APP_CREATION);

                            // Adds the application-creation phase as two attributes: its
                            // wall-clock start in microseconds and its monotonic duration. For
                            // example a start of 1_000_000 and an end of 1_250_000 give
                            // ap_on_c_mus = "250000"; a missing APP_CREATION stage yields "0" for
                            // both.
                            long startTime = appCreationStage == null ? 0L : appCreationStage.stageStartTimeStampMicro;
                            sessionFragmentHelper.put("ap_on_c_mus_st", String.valueOf(startTime));
                            long duration = 0L;
                            if (appCreationStage != null) {
                                duration = appCreationStage.stageEndTimeMicro - appCreationStage.stageStartTimeMicro;
                            }
                            sessionFragmentHelper.put("ap_on_c_mus", String.valueOf(duration));
                            record.events = sessionFragmentHelper;
                        }
                    } else if (type.equals(LAUNCH_TYPE_HOT)) {
                        // Hot launches pass ACTIVITY_START as both stages and take their
                        // attributes from buildAppLaunchTimings instead of buildActivityTimings.
                        SessionDataHelper.applyActivityTimings(
                                record,
                                (AppLaunchStageDetails) stageMap.get(AppLaunchStage.ACTIVITY_START),
                                (AppLaunchStageDetails) stageMap.get(AppLaunchStage.ACTIVITY_START)
                        );
                        record.events = SessionDataHelper.buildAppLaunchTimings(stageMap, state);
                    }
                    result = record;
                }

                SpanRecord spanRecord = result;
                if (spanRecord != null) {
                    // With no current session the record stays in the state; persistLaunch clears
                    // it after storing.
                    state.appLaunchData = spanRecord;

                    Session session = ((SessionManager) BitmapScaler.getSessionManager()).getCurrentSession();
                    String current = session != null ? session.id : null;

                    if (current != null) {
                        this.persistLaunch(current, spanRecord);
                    }
                }
    }

    /**
     * Writes one app_launch row, then one app_launch_attributes row per event entry, linked by the
     * returned row id. insertId stays -1 when no database manager is available, which also skips
     * the session counter; onAppLaunchStored is still called with that -1, and the pending record
     * is cleared afterwards.
     */
    public final void persistLaunch(String sessionId, SpanRecord launchData) {
        long insertId = -1L;
        AppLaunchStore store = BitmapScaler.getAppLaunchStore();
        // Persist the app launch to DB
        DatabaseManager dbManager = (DatabaseManager) ((SyncCallback) store.storage).databaseManager;
        if (dbManager != null) {
            ((Logger2) ((SyncCallback) store.storage).logger).getClass();
            Logger2.log("inserting app launch");
            SqlDatabase sqlDatabase = dbManager.openDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put("session_id", sessionId);
            String name = launchData.name;
            if (name != null) {
                contentValues.put("name", name);
            }
            String tag = launchData.tag;
            if (tag != null) {
                contentValues.put("screen_name", tag);
            }
            contentValues.put("start_time", Long.valueOf(launchData.startTime));
            // The duration column takes the record's endTime field.
            contentValues.put("duration", Long.valueOf(launchData.endTime));
            insertId = sqlDatabase.insert("app_launch", contentValues);
            Map map = launchData.events;
            if (map != null) {
                Set<Map.Entry> entrySet = map.entrySet();
                // Keys and values are cast to String, so a non-String entry throws
                // ClassCastException partway through the attribute inserts.
                for (Map.Entry entry : entrySet) {
                    ContentValues attributeValues = new ContentValues();
                    attributeValues.put("app_launch_id", Long.valueOf(insertId));
                    attributeValues.put("attribute_key", (String) entry.getKey());
                    attributeValues.put("attribute_value", (String) entry.getValue());
                    sqlDatabase.insert("app_launch_attributes", attributeValues);
                }
            }
            synchronized (sqlDatabase) {
            }
            ((Logger2) ((SyncCallback) store.storage).logger).getClass();
            Logger2.log("inserting app launch done with id " + insertId);
        }

        // Count the launch for the session once it has been stored
        SessionCounterStore counterStore = (SessionCounterStore) store.counters;
        // Counting needs an insert id other than -1; the session's counter row is ensured before
        // app_launch_total_count is raised by one, all under the counter store's lock so callers
        // holding the same lock are serialised.
        if (counterStore != null && insertId != -1) {
            DatabaseManager dbManager2 = BitmapScaler.getDatabaseManager();
            if (dbManager2 != null) {
                synchronized (counterStore.lock) {
                    SqlDatabase counterDatabase = dbManager2.openDatabase();
                    SessionCounterStore.ensureSession(counterDatabase, sessionId);
                    counterStore.increment(counterDatabase, sessionId, "app_launch_total_count", 1);
                    synchronized (counterDatabase) {
                    }
                }
            }
        }
        store.onAppLaunchStored(sessionId, launchData, insertId);
        this.launchState.appLaunchData = null;
    }

    /**
     * Chooses the screen to report: for a cold launch whose creation screen is known and differs
     * from the started screen, the creation screen wins; otherwise the started screen is used,
     * which may be null. E.g. cold with creation "A" and start "B" tags "A", while warm with the
     * same screens tags "B". The end-of-launch duration is added to endTime, and eal_mus (plus
     * eal_mus_st for a non-zero start) is recorded only if the record has an events map.
     */
    public final void applyEalDurations(SpanRecord launchData, long ealStartMicros, long ealDurationMicros) {
        AppLaunchState state = this.launchState;
        String launchType = state.launchType;
        HashMap hashMap = state.stages;
        AppLaunchStageDetails creationStage = (AppLaunchStageDetails) hashMap.get(AppLaunchStage.ACTIVITY_CREATION);
        String creationScreen = creationStage != null ? creationStage.stageScreenName : null;
        String startScreen = ((AppLaunchStageDetails) hashMap.get(AppLaunchStage.ACTIVITY_START)) != null ? ((AppLaunchStageDetails) hashMap.get(AppLaunchStage.ACTIVITY_START)).stageScreenName : null;
        if (launchType == null || !launchType.equals(LAUNCH_TYPE_COLD) || creationScreen == null || creationScreen.equals(startScreen)) {
            creationScreen = startScreen;
        }
        launchData.tag = creationScreen;
        launchData.endTime += ealDurationMicros;
        Map map = launchData.events;
        if (map != null) {
            map.put("eal_mus", String.valueOf(ealDurationMicros));
            if (ealStartMicros != 0) {
                map.put("eal_mus_st", String.valueOf(ealStartMicros));
            }
            launchData.events = map;
        }
    }

    /**
     * Returns true when the call is accepted: the record has a name and no eal_mus attribute yet.
     * A negative duration is still accepted but is logged, applied as zero start and zero
     * duration, and sets endedTooEarly. For example endTime 500_000 with duration 200_000 becomes
     * 700_000 with eal_mus "200000". A second call on a record already holding eal_mus is logged
     * and returns false; a record without a name returns false silently.
     */
    public final boolean endAppLaunch3(SpanRecord launchData, long ealStartMicros, long ealDurationMicros) {
        boolean accepted = false;
        if (launchData.name != null) {
            Map events = launchData.events;
            if (events == null || !events.containsKey("eal_mus")) {
                accepted = true;
                if (ealDurationMicros >= 0) {
                    applyEalDurations(launchData, ealStartMicros, ealDurationMicros);
                } else {
                    String message = "endAppLaunch() was called too early in the App Launch cycle. Please make sure to call the API after the app is done launching.";
                    getLogger().logWarning(message);
                    applyEalDurations(launchData, 0, 0);
                    this.launchState.endedTooEarly = true;
                }
            } else {
                String message = "endAppLaunch() has already been called. Multiple calls to this API are not allowed in the same session, only the first call will be considered.";
                getLogger().setLevel(2);
                Logger2.log(message);
            }
        }
        return accepted;
    }

    public final Logger2 getLogger() {
        return (Logger2) this.loggerProvider.getValue();
    }

    /**
     * The callable's result is inverted: true marks the launch as not cold, false as cold,
     * overriding the state's default of true.
     */
    public AppLaunchTracker(androidx.activity.c_2 callable, boolean enabled, SessionDataHelper helper) {
        this.isEnabled = enabled;
        this.attributes = helper;
        this.launchState = BitmapScaler.getAppLaunchState();
        this.configProvider = kotlin.LazyKt.lazy(ConfigProviderInitializer.INSTANCE);
        this.loggerProvider = kotlin.LazyKt.lazy(DifficultyLevelDto.INSTANCE);
        boolean coldLaunch;
        if (!((Boolean) callable.invoke()).booleanValue()) {
            coldLaunch = true;
        } else {
            coldLaunch = false;
        }
        this.launchState.isColdLaunch = coldLaunch;
    }
}
