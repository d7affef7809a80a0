package analytics2;

import android.app.Activity;
import androidx.activity.result.k_2;
import app.explore.ComposableLambdas;
import app.instabug2.StateChangeTask;
import app.support2.InstabugHandler;
import app.ui.Continuation;
import app.ui.util.CoreUtilsKt;
import com.instabug.bug.f_2;
import consent.ConsentNoticeHost;
import core.Unit;
import instabug.core.FeatureState;
import instabug.core.SharedUiState;
import java.util.Map;
import logger.LoggerHolder;

/**
 * Applies the user's consent choice to Instabug features. getTag returns the fixed token set in
 * the constructor.
 */
public final class InstabugConsentHandler implements ConsentNoticeHost {
    
    public final InstabugHandler instabugHandler;
    
    public final String appToken;
    
    public InstabugConsentHandler(InstabugHandler instabugHandler) {
        this.instabugHandler = instabugHandler;
        this.appToken = "c:instabug-7yTXB7Eb";
    }
    
    @Override
    public final String getTag() {
        return this.appToken;
    }
    
    @Override
    public final Object showConsentNotice(boolean enabled, Activity activity, Continuation continuation) {
        // The consent flag is logged before any feature state changes.
        LoggerHolder.INSTANCE.log("Enabling Instabug: consent=" + enabled);
        if (enabled) {
            FeatureState featureState = FeatureState.ENABLED;
            CoreUtilsKt.executeApiCallAsync(new f_2(featureState, 1), "CrashReporting.setAnrState");
            ComposableLambdas.applyFeatureState(featureState);
            CoreUtilsKt.executeApiCallAsync(new StateChangeTask(featureState, 1), "Instabug.setTrackingUserStepsState");
            // A new instance is built on every call, so nothing carries over from an earlier
            // consent choice.
            k_2 reproConfig = new k_2(20);
            reproConfig.r(7, 3);
            SharedUiState sharedUiState = new SharedUiState((Map) reproConfig.b);
            CoreUtilsKt.executeApiCallAsync(new com.mapbox.common.battery.a_2(23, sharedUiState), "Instabug.setReproConfigurations");
        } else {
            FeatureState featureState = FeatureState.DISABLED;
            CoreUtilsKt.executeApiCallAsync(new f_2(featureState, 1), "CrashReporting.setAnrState");
            ComposableLambdas.applyFeatureState(featureState);
            CoreUtilsKt.executeApiCallAsync(new StateChangeTask(featureState, 1), "Instabug.setTrackingUserStepsState");
            k_2 reproConfig = new k_2(20);
            reproConfig.r(2, 0);
            SharedUiState sharedUiState = new SharedUiState((Map) reproConfig.b);
            CoreUtilsKt.executeApiCallAsync(new com.mapbox.common.battery.a_2(23, sharedUiState), "Instabug.setReproConfigurations");
        }
        return Unit.INSTANCE;
    }
}
