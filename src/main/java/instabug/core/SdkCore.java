/*
 * Static entry points for SDK state: a lazily built singleton, the application context, locale and
 * theme queries, build and enable checks, and pausing. When no explicit context is set, both the
 * singleton and the context fall back to the Application held by AnrLogHandler.fallbackInstance.
 */
package instabug.core;

import android.app.Application;
import android.content.Context;

import app.apm.ApmReportHelper;
import app.apm2.BugStorage;
import app.cache.UserStepsManager;
import app.session.AnrLogHandler;
import app.ui.util.CoreUtilsKt;

import java.util.Locale;

public final class SdkCore {
    public static Context appContext;
    public static volatile SdkCore instance;
    public final DataStoreImpl core;

    public SdkCore(DataStoreImpl core) {
        this.core = core;
    }

    public static SdkCore getInstance() {
        AnrLogHandler store = AnrLogHandler.fallbackInstance;
        // Returns null until an instance is set or a fallback Application exists.
        if (instance == null && store != null) {
            DataStoreImpl core = DataStoreImpl.getInstance((Application) store.target);
            instance = new SdkCore(core);
        }
        return instance;
    }

    public static Context getContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        AnrLogHandler store = AnrLogHandler.fallbackInstance;
        // target is cast to Application, so the fallback store must hold an Application.
        return store != null ? (Application) store.target : null;
    }

    public static Locale getLocale(Context context) {
        return (Locale) CoreUtilsKt.executeApiCallForResult(new UserStepsManager(25, context), Locale.getDefault(), "Instabug.getLocale");
    }

    public static BugReportController getTheme() {
        return (BugReportController) CoreUtilsKt.executeApiCallForResult(new BugStorage(10), BugReportController.InstabugColorThemeLight, "Instabug.getTheme");
    }

    /**
     * Built means the singleton exists and the state is past NOT_BUILT and BUILDING.
     */
    public static boolean isBuilt() {
        return instance != null
                && SdkStateManager.getInstance().state != SdkState.NOT_BUILT
                && SdkStateManager.getInstance().state != SdkState.BUILDING;
    }

    public static boolean isEnabled() {
        if (!isBuilt()) {
            return false;
        }
        // Requires the feature to be available and its state to be ENABLED.
        return FeaturesManager.getInstance().isFeatureAvailable("INSTABUG")
                && FeaturesManager.getInstance().getFeatureState("INSTABUG") == FeatureState.ENABLED;
    }

    /**
     * Queues the pause and returns before it runs.
     */
    public static void pauseSdk() {
        CoreUtilsKt.executeApiCallAsync(new ApmReportHelper(10), "Instabug.pauseSdk");
    }
}
