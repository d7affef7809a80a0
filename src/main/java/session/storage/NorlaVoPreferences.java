/*
 * Holds the settings keys with their default values, each as a Pair of preference key string and
 * default. All of them are built once in the static initializer.
 */
package session.storage;

import kotlin.Pair;

public abstract class NorlaVoPreferences {

    public static final Pair DEPEND_SYNC_V3;
    public static final Pair MAX_SESSION_SCREENSHOTS_MB;
    public static final Pair MAX_SESSION_MB;
    public static final Pair SAMPLING_RATE;
    public static final Pair MAX_LOGS;
    public static final Pair MAX_SDK_MB;
    public static final Pair SCREENSHOTS_COMPRESSION;
    public static final Pair SCREENSHOTS_ENABLED;
    public static final Pair USER_STEPS_ENABLED;
    public static final Pair INSTABUG_LOG_LIMIT;
    public static final Pair INSTABUG_LOG_ENABLED;
    public static final Pair NETWORK_LIMIT;
    public static final Pair NETWORK_ENABLED;
    public static final Pair LAST_SYNC_TIME;
    public static final Pair SYNC_INTERVAL;
    public static final Pair SR_ENABLED;

    static {
        // SR_ENABLED alone defaults to false; every other Boolean entry shares the single true
        // object bool2.
        Boolean bool = false;
        SR_ENABLED = new Pair("session_replay_enabled", bool);
        Integer num = 360;
        SYNC_INTERVAL = new Pair("session_replay_sync_interval", num);
        Long long0 = 0L;
        // A zero last-sync time acts as unset; NorlaVoOperation.markSessionsForSync replaces a
        // zero value with the current time.
        LAST_SYNC_TIME = new Pair("session_replay_last_sync_time", long0);
        Boolean bool2 = true;
        NETWORK_ENABLED = new Pair("session_replay_network", bool2);
        Integer num2 = 10240;
        NETWORK_LIMIT = new Pair("session_replay_network_limit", num2);
        INSTABUG_LOG_ENABLED = new Pair("session_replay_instabug_log", bool2);
        Integer num3 = 500;
        INSTABUG_LOG_LIMIT = new Pair("session_replay_instabug_log_limit", num3);
        USER_STEPS_ENABLED = new Pair("session_replay_user_steps", bool2);
        SCREENSHOTS_ENABLED = new Pair("session_replay_screenshots", bool2);
        Float float0 = 0.25f;
        SCREENSHOTS_COMPRESSION = new Pair("session_replay_screenshots_compression", float0);
        Float float1 = 50.0f;
        // Size entries are float megabytes; the limit checks compare byte counters against ceil(mb
        // × 1024 × 1024), so 50.0 gives 52,428,800 bytes.
        MAX_SDK_MB = new Pair("session_replay_max_sdk_mb", float1);
        Integer num4 = 500;
        MAX_LOGS = new Pair("session_replay_max_logs", num4);
        Integer num5 = 30;
        SAMPLING_RATE = new Pair("session_replay_sampling_rate", num5);
        Float float2 = 15.0f;
        MAX_SESSION_MB = new Pair("session_replay_max_session_mb", float2);
        Float float3 = 2.0f;
        // Under the same conversion, 2.0 gives a screenshot threshold of 2,097,152 bytes.
        MAX_SESSION_SCREENSHOTS_MB = new Pair("session_replay_max_session_screenshots_mb", float3);
        DEPEND_SYNC_V3 = new Pair("depend_sync_v3", bool2);
    }

}
