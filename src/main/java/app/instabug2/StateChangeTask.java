/*
 * Applies a FeatureState to one of two features, chosen by mode: mode 0 turns crash reporting on
 * or off and posts a state-changed event, and any other mode stores the user steps tracking state
 * in the cache manager.
 */
package app.instabug2;

import app.diagnostics.collectors.CrashServices;
import app.logging.ViewUtils;
import app.task2.Action;
import crashreporting.CrashReportingApi;
import crashreporting.CrashReportingSettings;
import crashreporting.events.CrashReportingEventBus;
import crashreporting.events.CrashReportingStateChangedEvent;
import instabug.core.CacheManager;
import instabug.core.FeatureState;
import kotlin.reflect.KProperty;

public final class StateChangeTask implements Action {
    /**
     * Selects the branch in run: 0 for crash reporting, any other value for user steps tracking.
     */
    public final int mode;
    public final FeatureState state;

    public StateChangeTask(FeatureState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FeatureState featureState = this.state;
        switch (i) {
            case 0:
                // Applies the crash reporting state
                if (featureState == FeatureState.ENABLED) {
                    CrashReportingSettings crashReportingSettings = (CrashReportingSettings) CrashServices.getServices();
                    KProperty property = CrashReportingSettings.properties[0];
                    // Only enabling is checked. When the availability flag read through the first
                    // settings property is false, the method logs and returns, and nothing
                    // changes.
                    if (!(Boolean) crashReportingSettings.crashReportingAvailable.getValue(crashReportingSettings, property)) {
                        ViewUtils.logWarning("Instabug-CrashReporting",
                                "crash reporting wasn't enabled as it seems to be disabled for your Instabug company account. Please, contact support to switch it on for you.");
                        return;
                    }
                }
                // The enabled flag is true only for ENABLED, so any other state, null included,
                // turns crash reporting off. The event is posted even when the value is unchanged.
                CrashReportingApi crashReportingApi = CrashServices.getServices();
                ((CrashReportingSettings) crashReportingApi).enabled = featureState == FeatureState.ENABLED;
                // Notify listeners of the new crash reporting state
                CrashReportingStateChangedEvent event = CrashReportingStateChangedEvent.INSTANCE;
                CrashReportingEventBus.INSTANCE.post(event);
                return;
            default:
                // Applies the user steps tracking state
                if (featureState == null) {
                    // Only this branch rejects null. The crash branch treats null as disabled.
                    ViewUtils.logErrorMessage("IBG-Core", "state object passed to Instabug.setTrackingUserStepsState() is null");
                    return;
                }
                // The null check above keeps featureState.name() in the debug log from failing.
                CacheManager.getInstance().setFeatureState("TRACK_USER_STEPS", featureState);
                ViewUtils.logDebug("IBG-Core", "setTrackingUserStepsState: " + featureState.name());
                return;
        }
    }
}
