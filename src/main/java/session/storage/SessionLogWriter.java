/*
 * Decides whether a log event may be stored for the current session and, if so, writes it
 * synchronously into the current session directory. storeLog checks, in order, that logging is
 * enabled, that the type is one of four recognised types enabled in configuration, the aggregate
 * limit, a per-session size cap and a per-window log count. Only then does it run the write on the
 * directory's ordered executor. The counters in StorageLimits are shared state: a successful write
 * increments logCount and adds the returned size to networkBytes.
 */
package session.storage;

import app.executor.NamedExecutorService;
import app.executor.OrderedExecutor;
import app.prefs.PreferenceProperty;
import app.session.AnrLogHandler;
import app.norlavo.settings.ConfigurationSource;
import app.norlavo.settings.NorlaVoConfig;
import events.LogEvent;
import props.PropertyRef;
import srlogging.NorlaVoLogger;

import com.instabug.library.util.TimeUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class SessionLogWriter implements LogFilter {
    public final NamedExecutorService executor;
    public final NorlaVoDirectory filesDirectory;
    public final StorageLimits loggingController;

    public SessionLogWriter(OrderedExecutor orderedExecutor, NorlaVoDirectory filesDirectory, StorageLimits loggingController) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filesDirectory, "filesDirectory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loggingController, "loggingController");
        this.executor = orderedExecutor;
        this.filesDirectory = filesDirectory;
        this.loggingController = loggingController;
    }

    public final boolean storeLog(LogEvent log) throws InterruptedException, ExecutionException {
        StorageLimits limits = this.loggingController;
        limits.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(log, "log");
        if (limits.enabled) {
            boolean result;
            String logType = log.getLogType();
            // The type is matched by string hash and confirmed with equals. IBG_LOG, USER_STEP and
            // NETWORK_LOG each need both an available flag and an enabled flag, SCREENSHOT needs
            // isSrActive, and every other type is rejected.
            int hashCode = logType.hashCode();
            ConfigurationSource configurations = limits.configurations;
            if (hashCode != -1973708365) {
                if (hashCode != -1139311936) {
                    if (hashCode != 68645222) {
                        if (hashCode != 213615987 || !logType.equals("NETWORK_LOG")) {
                            return false;
                        }
                        NorlaVoConfig config = (NorlaVoConfig) configurations;
                        if (!(Boolean) config.networkLogsAvailable.getValue(config, NorlaVoConfig.PROPERTIES[2]) || !config.networkLogsEnabled) {
                            return false;
                        }
                    } else if (!logType.equals("SCREENSHOT") || !((NorlaVoConfig) configurations).isSrActive()) {
                        return false;
                    }
                } else {
                    if (!logType.equals("USER_STEP")) {
                        return false;
                    }
                    NorlaVoConfig config = (NorlaVoConfig) configurations;
                    if (!(Boolean) config.userStepsAvailable.getValue(config, NorlaVoConfig.PROPERTIES[6]) || !config.userStepsEnabled) {
                        return false;
                    }
                }
            } else {
                if (!logType.equals("IBG_LOG")) {
                    return false;
                }
                NorlaVoConfig config = (NorlaVoConfig) configurations;
                if (!(Boolean) config.ibgLogsAvailable.getValue(config, NorlaVoConfig.PROPERTIES[4]) || !config.ibgLogsEnabled) {
                    return false;
                }
            }
            if (!limits.isAggregateLimitReached()) {
                long networkBytes = limits.networkBytes;
                NorlaVoConfig config = (NorlaVoConfig) configurations;
                PreferenceProperty maxSessionSize = config.maxSessionSize;
                PropertyRef[] properties = NorlaVoConfig.PROPERTIES;
                float floatValue = ((Number) maxSessionSize.getValue(config, properties[12])).floatValue();
                float base = 1024L;
                // maxSessionSize is in megabytes: a value of 1.5 gives ceil(1.5 × 1024 × 1024) =
                // 1572864, and once networkBytes reaches that, storing is blocked with a warning.
                if (networkBytes >= (long) (float) Math.ceil(floatValue * base * base)) {
                    result = true;
                } else {
                    result = false;
                }
                if (result) {
                    NorlaVoLogger.logWarning("Logs storing blocked (Max logs/session size reached)", "IBG-SR");
                }
                if (!result) {
                    // Counting works in windows of samplingRate seconds; when the window has
                    // elapsed, it restarts now with a zero count, so this log is accepted.
                    if (TimeUtils.currentTimeMillis() - limits.lastLogTime >= TimeUnit.SECONDS.toMillis(((Number) config.samplingRate.getValue(config, properties[11])).intValue())) {
                        limits.lastLogTime = TimeUtils.currentTimeMillis();
                        limits.logCount = 0;
                    } else {
                        int count = limits.logCount;
                        PropertyRef property = properties[10];
                        boolean coolingDown;
                        // Within a window, once logCount reaches maxLogs, further logs are
                        // refused. With maxLogs 3, the fourth log before the window ends is
                        // dropped with a cool-down warning.
                        if (count >= ((Number) config.maxLogs.getValue(config, property)).intValue()) {
                            coolingDown = true;
                        } else {
                            coolingDown = false;
                        }
                        if (coolingDown) {
                            NorlaVoLogger.logWarning("Logs/Screenshots storing is on cool down", "IBG-SR");
                        }
                        if (coolingDown) {
                            return false;
                        }
                    }
                    AnrLogHandler operation = new AnrLogHandler(log);
                    NorlaVoDirectory directory = this.filesDirectory;
                    directory.getClass();
                    // Mode 1 makes the task run AnrLogHandler on the current session directory;
                    // without a current span id or directory, the task returns null.
                    DirOperationTask task = new DirOperationTask("Failure while running operation on current dir", directory, operation, 1);
                    // submitOrdered under the SR-dir-exec key, followed by get, blocks the caller
                    // until the write finishes; interruption and execution failures propagate from
                    // get as declared.
                    Number number = (Integer) ((OrderedExecutor) directory.executor).submitOrdered("SR-dir-exec", task).get();
                    // A null result, from a missing session directory or a failed write, returns
                    // false without touching the counters.
                    if (number != null) {
                        int intValue = number.intValue();
                        limits.logCount++;
                        limits.networkBytes += (long) intValue;
                        number.intValue();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
