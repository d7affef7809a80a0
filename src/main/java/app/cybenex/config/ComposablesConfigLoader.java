/*
 * Reads the optional "composables" object from a JSON config and writes its feature flag, layout
 * flag and two limits into a CybeNexConfig through property delegates. When that object is absent
 * nothing changes. When "enabled" is false or missing, the flag is written and then the four
 * settings are reset instead. The constructor takes a CybeNexConfig but stores it as
 * CybeNexSettings, and apply casts it back, so the delegate must stay a CybeNexConfig.
 */
package app.cybenex.config;

import org.json.JSONObject;

public final class ComposablesConfigLoader {
    public final CybeNexSettings delegate;

    public ComposablesConfigLoader(CybeNexConfig config) {
        this.delegate = config;
    }

    public final void apply(JSONObject jobj) {
        JSONObject composables = jobj.optJSONObject("composables");
        if (composables != null) {
            // A missing "enabled" key defaults to false, so the feature is off unless the config
            // turns it on.
            boolean featureAvailable = composables.optBoolean("enabled", false);
            CybeNexSettings configRef = this.delegate;
            CybeNexConfig cybeNexConfig = (CybeNexConfig) configRef;
            cybeNexConfig.getClass();
            cybeNexConfig.traceFeatureDelegate.setValue(cybeNexConfig, CybeNexConfig.propertyDelegates[2], Boolean.valueOf(featureAvailable));
            // Returning here means a disabled config never reads the layout flag or the two
            // limits.
            if (!featureAvailable) {
                CybeNexConfig cybeNexConfig2 = (CybeNexConfig) configRef;
                cybeNexConfig2.traceFeatureSetting.reset();
                cybeNexConfig2.layoutBeSetting.reset();
                cybeNexConfig2.requestLimitSetting.reset();
                cybeNexConfig2.storeLimitSetting.reset();
                return;
            }
            boolean custom_ibg_compose_layout_enabled = composables.optBoolean("custom_ibg_compose_layout_enabled", true);
            CybeNexConfig cybeNexConfig3 = (CybeNexConfig) configRef;
            cybeNexConfig3.getClass();
            cybeNexConfig3.layoutBeDelegate.setValue(cybeNexConfig3, CybeNexConfig.propertyDelegates[3], Boolean.valueOf(custom_ibg_compose_layout_enabled));
            // Absent keys fall back to 200 items per request and 1000 stored items.
            int requestLimit = composables.optInt("limit_per_request", 200);
            CybeNexConfig cybeNexConfig4 = (CybeNexConfig) configRef;
            cybeNexConfig4.requestLimitDelegate.setValue(cybeNexConfig4, CybeNexConfig.propertyDelegates[0], Integer.valueOf(requestLimit));
            int storeLimit = composables.optInt("store_limit", 1000);
            CybeNexConfig cybeNexConfig5 = (CybeNexConfig) configRef;
            cybeNexConfig5.storeLimitDelegate.setValue(cybeNexConfig5, CybeNexConfig.propertyDelegates[1], Integer.valueOf(storeLimit));
        }
    }
}
