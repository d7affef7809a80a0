/*
 * Holds two lazily built crash-reporting singletons and builds CrashPrefsProvider instances from
 * name and default pairs.
 */
package app.diagnostics.collectors;

import app.hiking.ui.CallKitHelper;
import common.Dispatcher;
import common.Pair2;
import crashreporting.CrashReportingApi;

public abstract class CrashServices {
    public static final Dispatcher collectorsLazy = CallKitHelper.lazy(DefaultCollectorsProvider.INSTANCE);
    public static final Dispatcher servicesLazy = CallKitHelper.lazy(SessionDataProviderFactory.INSTANCE);

    /**
     * Pair2.first must be a String or the cast throws ClassCastException; second becomes the
     * default value.
     */
    public static CrashPrefsProvider createCrashPrefs(Pair2 pair) {
        String name = (String) pair.first;
        Object defaultValue = pair.second;
        return new CrashPrefsProvider(name, defaultValue);
    }

    public static final CrashReportingApi getServices() {
        return (CrashReportingApi) servicesLazy.getValue();
    }
}
