/*
 * Takes configuration JSON and runtime mode changes for the repro feature.
 * onConfigurationsReceived parses the string, takes its "crashes" object and passes it to
 * applyCrashesConfig, which writes the "rsa" flag into the configuration provider. applyModes
 * forwards mode maps to the wrapped delegate unchanged. Parse failures are wrapped and handed to
 * the diagnostic log rather than thrown.
 */
package app.repro2;

import analytics.AppUtils;
import app.logging.ViewUtils;
import config.ConfigDefaults;
import diagnostics.DiagnosticLog;
import repro.ReproRuntimeStateHandler;
import repro.ReproRuntimeStateHandlerDelegate;

import java.util.Map;

import org.json.JSONObject;

public final class ReproConfigurationHandler
    implements ReproRuntimeStateHandler, ConfigurationListener
{

    public final ReproStateConfigurationSource configurationsProvider;
    public final ReproRuntimeStateHandler delegate;

    public final void applyCrashesConfig(JSONObject jsonobject)
    {
        // A missing "rsa" key leaves the stored value untouched instead of resetting it to the
        // default.
        if(!jsonobject.has("rsa"))
            jsonobject = null;
        if(jsonobject != null)
        {
            boolean flag = jsonobject.optBoolean("rsa", ((Boolean)ConfigDefaults.rsaAvailability.defaultValue).booleanValue());
            // The provider must be a FeatureFlags instance, or this cast throws
            // ClassCastException.
            FeatureFlags featureflags = (FeatureFlags)configurationsProvider;
            featureflags.rsaDelegate.setValue(featureflags, FeatureFlags.delegatedProperties[0], Boolean.valueOf(flag));
        }
    }

    public final void applyModes(Map modesMap)
    {
        AppUtils.requireNonNullParameter(modesMap, "modesMap");
        delegate.applyModes(modesMap);
    }

    public final void onConfigurationsReceived(String json)
    {
        Object obj;
        try
        {
            if(json != null)
            {
                JSONObject jsonobject = new JSONObject(json).optJSONObject("crashes");
                obj = jsonobject;
                if(obj != null)
                    applyCrashesConfig(jsonobject);
                else
                    obj = null;
            } else
            {
                obj = null;
            }
        }
        catch(Throwable throwable)
        {
            // Any throwable, including invalid JSON, is wrapped so reportFailure can log it;
            // otherwise obj holds the crashes object or null.
            obj = ViewUtils.wrapFailure(throwable);
        }
        DiagnosticLog.reportFailure(obj, "Error while parsing configurations", false);
    }

    public final void onReset()
    {
    }

    public ReproConfigurationHandler(ReproStateConfigurationSource configurationsProvider, ReproRuntimeStateHandlerDelegate reproRuntimeStateHandlerDelegate)
    {
        AppUtils.requireNonNullParameter(configurationsProvider, "configurationsProvider");
        AppUtils.requireNonNullParameter(reproRuntimeStateHandlerDelegate, "reproRuntimeStateHandlerDelegate");
        this.configurationsProvider = configurationsProvider;
        delegate = reproRuntimeStateHandlerDelegate;
    }
}
