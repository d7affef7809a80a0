/*
 * Holds the session replay switches and limits and decides whether replay and screenshots are
 * active. applyNorlaVoConfig and applyLogLimits copy values from a JSON features object into the
 * delegated fields, and each assignment goes through its SRMmkv delegate. applyModes, setBasicMode
 * and setEnhancedMode change only the two in-memory mode flags. isSrActive and
 * shouldCaptureScreenshots then combine those mode flags with masterEnabled and the stored
 * availability values, so a mode change takes effect without touching stored data.
 */
package app.norlavo.settings

import app.norlavo.persistence.SRMmkv
import org.json.JSONObject
import session.storage.NorlaVoPreferences

/**
 * Settings for session replay. Most fields are SRMmkv delegates, each bound to a
 * NorlaVoPreferences entry and a string key. The master flags are constants that are always
 * true.
 */
internal class NorlaVoConfig : ConfigurationsBuilder {

    private val masterEnabled: Boolean = true

    // Basic and enhanced modes, updated from the modes map in applyModes
    private var srModeEnabled: Boolean = true
    /**
     * Both mode flags start true and are plain fields, so each new instance begins fully enabled
     * until applyModes or a setter runs.
     */
    private var srModeEnhanced: Boolean = true

    /**
     * In this class it is written only by applyNorlaVoConfig, and both isSrActive and
     * shouldCaptureScreenshots depend on it through isNorlaVoEnabled.
     */
    private var srAvailable: Boolean by SRMmkv(
        NorlaVoPreferences.norlaVoEnabled.mutable(),
        "session_replay_enabled",
    )

    private var srSyncInterval: Int by SRMmkv(
        NorlaVoPreferences.syncIntervalMinutes.mutable(),
        "session_replay_sync_interval",
    )

    // Network
    private var networkLogsAvailable: Boolean by SRMmkv(
        NorlaVoPreferences.networkEnabled.mutable(),
        "session_replay_network",
    )
    private val networkLogsMasterEnabled: Boolean = true
    private var networkLogLimit: Int by SRMmkv(
        NorlaVoPreferences.networkLimit.mutable(),
        "session_replay_network_limit",
    )

    // ibg logs
    private var ibgLogsAvailable: Boolean by SRMmkv(
        NorlaVoPreferences.instabugLogEnabled.mutable(),
        "session_replay_instabug_log",
    )
    private val ibgLogsMasterEnabled: Boolean = true
    private var ibgLogsLimit: Int by SRMmkv(
        NorlaVoPreferences.instabugLogLimit.mutable(),
        "session_replay_instabug_log_limit",
    )

    // user steps availability
    private var userStepsAvailable: Boolean by SRMmkv(
        NorlaVoPreferences.userStepsEnabled.mutable(),
        "session_replay_user_steps",
    )
    private val userStepsMasterEnabled: Boolean = true

    // screenshots
    private var screenshotsEnabled: Boolean by SRMmkv(
        NorlaVoPreferences.screenshotsEnabled.mutable(),
        "session_replay_screenshots",
    )

    private var screenshotsCompressionQuality: Float by SRMmkv(
        NorlaVoPreferences.screenshotsCompression.mutable(),
        "session_replay_screenshots_compression",
    )

    private var maxSDKSize: Float by SRMmkv(
        NorlaVoPreferences.maxSdkMb.mutable(),
        "session_replay_max_sdk_mb",
    )

    private var maxLogs: Int by SRMmkv(
        NorlaVoPreferences.maxLogs.mutable(),
        "session_replay_max_logs",
    )
    private var samplingRate: Int by SRMmkv(
        NorlaVoPreferences.samplingRate.mutable(),
        "session_replay_sampling_rate",
    )

    private var maxSessionSize: Float by SRMmkv(
        NorlaVoPreferences.maxSessionMb.mutable(),
        "session_replay_max_session_mb",
    )

    private var maxScreenshotsSizePerSession: Float by SRMmkv(
        NorlaVoPreferences.maxSessionScreenshotsMb.mutable(),
        "session_replay_max_session_screenshots_mb",
    )

    private var lastSyncTime: Long by SRMmkv(
        NorlaVoPreferences.lastSyncTime.mutable(),
        "session_replay_last_sync_time",
    )

    private var dependOnSessionV3: Boolean by SRMmkv(
        NorlaVoPreferences.dependSyncV3.mutable(),
        "depend_sync_v3",
    )

    fun isNorlaVoEnabled(): Boolean {
        return masterEnabled && srAvailable
    }

    // ********* ConfigurationsBuilder delegate functions *********
    override fun shouldCaptureScreenshots(): Boolean {
        // All three must hold; for example, applyModes with level 1 clears srModeEnhanced, so this
        // returns false even when screenshots are enabled.
        return srModeEnhanced && isNorlaVoEnabled() && screenshotsEnabled
    }

    override fun isSrActive(): Boolean {
        return srModeEnabled && isNorlaVoEnabled()
    }

    override fun getModeType(): Int {
        return 3
    }

    override fun setEnhancedMode(enable: Boolean) {
        srModeEnhanced = enable
    }

    override fun setBasicMode(enable: Boolean) {
        srModeEnabled = enable
    }

    override fun applyModes(modesMap: Map<*, *>) {
        // key 4 holds the mode level: above 0 enables basic, above 1 enhanced
        var modes: Int? = null
        // A value under key 4 that is not an Int makes the cast throw; a missing key leaves both
        // flags as they were.
        modesMap[4]?.let { modes = it as Int }

        // Level 2 or more sets both flags, level 1 sets only basic, and 0 or less clears both.
        modes?.let {
            srModeEnabled = it > 0
            srModeEnhanced = it > 1
        }
    }

    fun applyLogLimits(appFeatures: JSONObject) {
        // These are read from the top level of appFeatures, not from the session_replay object;
        // missing keys fall back to 10240 and 500.
        networkLogLimit = appFeatures.optInt("network_log_char_limit", 10240)
        ibgLogsLimit = appFeatures.optInt("instabug_log_char_limit", 500)
    }

    fun applyNorlaVoConfig(appFeatures: JSONObject): JSONObject? {
        val srJson = appFeatures.optJSONObject("session_replay")
        // Without a session_replay object nothing is written, so values stored earlier stay as
        // they are.
        if (srJson == null) {
            return null
        }
        // Only this flag defaults to false, so an object without enabled turns session replay off,
        // while the boolean options below default to true.
        srAvailable = srJson.optBoolean("enabled", false)

        srSyncInterval = srJson.optInt(
            "sync_interval_min",
            360, // default interval is 6 hours
        )

        // Network
        networkLogsAvailable = srJson.optBoolean("network", true)

        userStepsAvailable = srJson.optBoolean("user_steps", true)

        // Screenshots
        screenshotsEnabled = srJson.optBoolean("screenshots", true)

        // optDouble returns a Double, which is narrowed to Float for the stored setting.
        screenshotsCompressionQuality = srJson.optDouble(
            "screenshots_compression",
            0.25, // Default compression quality ( 0.25)
        ).toFloat()

        // ibg logs
        ibgLogsAvailable = srJson.optBoolean("instabug_log", true)

        // SR sync
        maxSDKSize = srJson.optDouble("max_sdk_mb", 50.0).toFloat() // default max size is 50 MB

        maxLogs = srJson.optInt("max_logs", 500) // default max allowed logs is 500

        samplingRate = srJson.optInt("sampling_rate", 30) // default is 30

        maxSessionSize = srJson.optDouble("max_session_mb", 15.0).toFloat() // default max session size is 15 MB

        maxScreenshotsSizePerSession = srJson.optDouble("max_session_screenshots_mb", 2.0).toFloat() // default max screenshots size per session is 2 MB

        dependOnSessionV3 = srJson.optBoolean("depend_sync_v3", true) // default is true

        // Returns the same session_replay object that was read.
        return srJson
    }
}
