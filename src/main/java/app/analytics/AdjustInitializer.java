/*
 * Sets up the Adjust SDK for the production environment with a deeplink response listener, then
 * disables it right after creation, and registers lifecycle callbacks in mode 0 so Adjust receives
 * activity pause and resume. fetch does all of this synchronously and returns Unit without
 * suspending. reset does nothing, so calling fetch twice registers a second set of callbacks.
 */
package app.analytics;

import android.app.Application;
import app.listeners2.SuspendCallback;
import callbacks.RowMapper;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class AdjustInitializer implements SuspendCallback {
    public final Application application;

    public AdjustInitializer(Application application) {
        this.application = application;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        Application application = this.application;
        AdjustConfig config = new AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", "production");
        config.setOnDeeplinkResponseListener(new RowMapper(7));
        Adjust.onCreate(config);
        Adjust.setEnabled(false);
        application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks(0));
        return Unit.INSTANCE;
    }

    @Override
    public final void reset() {
    }
}
