/*
 * Holds one session's storage counters: log count, last log time, and screenshot, network and
 * aggregate byte totals, checked against limits from NorlaVoConfig. ScreenshotStorer reads enabled
 * and screenshotBytes and adds written sizes to screenshotBytes.
 */
package session.storage;

import app.debug.DebugLog;
import app.norlavo.settings.ConfigurationSource;
import app.norlavo.settings.ConfigurationsBuilder;
import app.norlavo.settings.NorlaVoConfig;

public final class StorageLimits {
    public final ConfigurationSource configurations;
    public int logCount;
    public boolean enabled;
    public long lastLogTime;
    public long screenshotBytes;
    public long networkBytes;
    public long aggregateBytes;

    public StorageLimits(ConfigurationsBuilder configurations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.configurations = configurations;
        // lastLogTime starts at -1, while the other counters start at zero and enabled starts
        // false.
        this.lastLogTime = -1;
    }

    /**
     * Compares aggregateBytes with ceil(maxSdkSize × 1024 × 1024); at 50.0 the threshold is
     * 52,428,800 bytes. A debug message is logged each time it returns true.
     */
    public final boolean isAggregateLimitReached() {
        long currentLimitSize = aggregateBytes;
        NorlaVoConfig config = (NorlaVoConfig) configurations;
        float maxSizeMb = ((Number) config.maxSdkSize.getValue(config, NorlaVoConfig.PROPERTIES[9])).floatValue();
        float bytesPerUnit = 1024L;
        // Limit is configured in megabytes, compared against bytes
        boolean limitReached = currentLimitSize >= (long) (float) Math.ceil(maxSizeMb * bytesPerUnit * bytesPerUnit);
        if (!limitReached) return false;

        String s = "Logs/Screenshots storing blocked (Max aggregate reached)";
        DebugLog.log(s, "IBG-SR");
        return limitReached;
    }
}
