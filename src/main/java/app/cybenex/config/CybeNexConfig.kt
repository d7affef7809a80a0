/*
 * Decides whether tracing is on by combining a gate check with flags read from shared preferences
 * and from a user-steps setting. The constructor casts prefsHolder.target to SharedPreferences and
 * wraps it in SharedPrefsProvider objects. The public fields expose those providers, and the
 * private delegated properties read values through them. isTraceEnabled short-circuits, so when
 * the gate refuses, the stored flags are not read.
 */
package app.cybenex.config

import android.content.SharedPreferences
import app.dispatch2.DispatchDelegate
import app.dispatch2.MultiTaskHandler
import lanvalin.SharedPrefsProvider
import featureflags.TraceGate
import usersteps.UserStepsManager

internal class CybeNexConfig(
    private val gate: TraceGate,
    private val scope: DispatchDelegate,
    prefsHolder: MultiTaskHandler,
    userSteps: UserStepsManager,
) : TraceConfigContract {

    /**
     * prefsHolder.target must be a SharedPreferences, or construction fails with
     * ClassCastException; the same cast is repeated for each provider.
     */
    @JvmField val traceFeatureSetting = SharedPrefsProvider(
        prefsHolder.target as SharedPreferences,
        KEY_TRACE_FEATURE, false,
    )
    /**
     * Unlike the other three settings, this one comes from userSteps and defaults to true rather
     * than false.
     */
    @JvmField val layoutBeSetting = userSteps.createSetting(true, KEY_LAYOUT_BE)
    @JvmField val requestLimitSetting = SharedPrefsProvider(
        prefsHolder.target as SharedPreferences,
        KEY_REQ_LIMIT, DEFAULT_REQ_LIMIT,
    )
    @JvmField val storeLimitSetting = SharedPrefsProvider(
        prefsHolder.target as SharedPreferences,
        KEY_STORE_LIMIT, DEFAULT_STORE_LIMIT,
    )

    /**
     * These delegate to the providers above, which fall back to 200 requests and 1000 stored
     * entries when nothing is saved.
     */
    private val _requestLimit: Int by requestLimitSetting
    private val _storeLimit: Int by storeLimitSetting
    private val featureEnabled: Boolean by traceFeatureSetting
    private val composeCustomLayoutBEEnabled: Boolean by layoutBeSetting

    private val initialized: Boolean = true

    // Requires the gate, the stored feature flag and the custom layout flag.
    override fun isTraceEnabled(): Boolean =
        gate.isTraceAllowed() &&
                featureEnabled &&
                initialized &&
                composeCustomLayoutBEEnabled

    companion object {
        private const val KEY_TRACE_FEATURE = "key_compose_trace_feature_enabled"
        private const val KEY_LAYOUT_BE = "key_compose_layout_be_enabled"
        private const val KEY_REQ_LIMIT = "key_compose_trace_request_limit"
        private const val KEY_STORE_LIMIT = "key_compose_trace_store_limit"
        private const val DEFAULT_REQ_LIMIT = 200
        private const val DEFAULT_STORE_LIMIT = 1000
    }
}
