/*
 * Reads the background-ANR switch from a features JSON response and pushes it into the feature
 * provider. It looks under the "crashes" object for a "bg_anr" key, stores its boolean through the
 * provider's delegated availability property, and logs any failure during parsing or storing under
 * the "IBG-CR" tag instead of throwing.
 */
package anr.detection;

import app.logging.ViewUtils;
import app.repro2.ConfigurationListener;

import analytics.AppUtils;

import compose.ComposerHelpers;

import runtime.ResultKt;
import runtime.Unit;

import org.json.JSONObject;

public final class BgAnrConfigListener implements ConfigurationListener {
    /**
     * Must be a FeatureProviderImpl at runtime, because onConfigurationsReceived casts it; any
     * other implementation makes the cast throw, and that error is caught and logged like a parse
     * error.
     */
    public final FeatureProvider provider;

    public BgAnrConfigListener(FeatureProvider provider) {
        AppUtils.requireNonNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override // app.repro2.ConfigurationListener
    public final void onConfigurationsReceived(String str) {
        // Stays null when the input is null or carries no "bg_anr" key, so nothing is logged and
        // the stored value is left unchanged; it holds a wrapped failure when any step throws.
        Object result = null;
        if (str != null) {
            try {
                JSONObject crashesFeatures = new JSONObject(str).optJSONObject("crashes");
                if (crashesFeatures != null) {
                    // Without the key the object is dropped. For example, {"crashes":{}} leaves
                    // the current setting alone instead of writing false.
                    if (!crashesFeatures.has("bg_anr")) {
                        crashesFeatures = null;
                    }
                    if (crashesFeatures != null) {
                        // optBoolean gives false when the value is neither a boolean nor a
                        // boolean-like string. So {"crashes":{"bg_anr":true}} stores true, and
                        // {"crashes":{"bg_anr":1}} stores false.
                        boolean bgAnrEnabled = crashesFeatures.optBoolean("bg_anr");
                        FeatureProviderImpl featureProvider = (FeatureProviderImpl) this.provider;
                        featureProvider.availabilityDelegate.setValue(featureProvider, FeatureProviderImpl.delegatedProperties[0], bgAnrEnabled);
                        result = Unit.INSTANCE;
                    }
                }
            } catch (Throwable e) {
                result = ViewUtils.wrapFailure(e);
            }
        }
        // Only a failure wrapped in the catch block yields a non-null error here. Malformed JSON
        // therefore ends in a log entry, not an exception for the caller.
        Throwable error = ResultKt.exceptionOrNull(result);
        if (error != null) {
            ComposerHelpers.logError("Something went wrong while parsing BG ANRs configurations from features response", error, 0, error, "IBG-CR");
        }
    }

    /**
     * Reset keeps whatever value was last stored.
     */
    @Override // app.repro2.ConfigurationListener
    public final void onReset() {
    }
}
