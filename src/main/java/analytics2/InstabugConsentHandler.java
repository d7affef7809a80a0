/*
 * Applies the user's consent choice to the Instabug SDK as a consent-notice host. When asked for
 * the notice it logs the choice, then turns crash reporting, ANR reporting and user-step tracking
 * all on or all off together and installs a matching repro configuration. The handler identifies
 * itself to the consent code through a fixed tag string set in the constructor. The suspend-style
 * method completes synchronously and returns Unit without suspending.
 */
package analytics2;

import android.app.Activity;
import com.instabug.crash.CrashReporting;
import com.instabug.library.Instabug;
import com.instabug.library.ReproConfigurations;
import support.AppUtils;
import kotlin.coroutines.Continuation;
import consent.ConsentNoticeHost;
import kotlin.Unit;
import com.instabug.library.Feature;
import logging.LoggerHolder;

public final class InstabugConsentHandler implements ConsentNoticeHost {
    
    public final AppUtils instabugHandler;
    
    public final String appToken;
    
    public InstabugConsentHandler(AppUtils instabugHandler) {
        this.instabugHandler = instabugHandler;
        // The same constant for every instance, returned unchanged by getTag.
        this.appToken = "c:instabug-7yTXB7Eb";
    }
    
    @Override
    public final String getTag() {
        return this.appToken;
    }
    
    @Override
    public final Object showConsentNotice(boolean enabled, Activity activity, Continuation continuation) {
        LoggerHolder.logger.log("Enabling Instabug: consent=" + enabled);
        if (enabled) {
            Feature.State featureState = Feature.State.ENABLED;
            CrashReporting.setAnrState(featureState);
            CrashReporting.setState(featureState);
            Instabug.setTrackingUserStepsState(featureState);
            // A new repro configuration is built on every call rather than reused from an earlier
            // one.
            ReproConfigurations.Builder reproConfig = new ReproConfigurations.Builder();
            reproConfig.setIssueMode(7, 3);
            ReproConfigurations sharedUiState = reproConfig.build();
            Instabug.setReproConfigurations(sharedUiState);
        } else {
            Feature.State featureState = Feature.State.DISABLED;
            CrashReporting.setAnrState(featureState);
            CrashReporting.setState(featureState);
            Instabug.setTrackingUserStepsState(featureState);
            ReproConfigurations.Builder reproConfig = new ReproConfigurations.Builder();
            reproConfig.setIssueMode(2, 0);
            ReproConfigurations sharedUiState = reproConfig.build();
            Instabug.setReproConfigurations(sharedUiState);
        }
        return Unit.INSTANCE;
    }
}
