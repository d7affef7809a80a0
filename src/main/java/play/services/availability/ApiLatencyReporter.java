/*
 * Task completion listener that turns the outcome of one API call into a MethodInvocation
 * telemetry record and posts it to the ConnectionManager's handler. Checks run in order: the
 * manager must be enabled, the root telemetry config must not switch method telemetry off, and the
 * key must map to a ClientConnection with a non-null client. For a client that has connection info
 * and is not connecting, findConfig must also accept the feature id. The batch period, config
 * version and call limit travel with the record in a ReportPayload.
 */
package play.services.availability;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ApiLatencyReporter implements OnCompleteListener {
    public final ConnectionManager client;
    public final int featureId;
    public final ApiClientKey key;
    /**
     * Wall-clock start copied into the record and paired with a System.currentTimeMillis end; a
     * value of 0 or less turns latency reporting off.
     */
    public final long startTime;
    /**
     * On the SystemClock.elapsedRealtime clock; it is used only to compute the duration.
     */
    public final long baseTime;

    public ApiLatencyReporter(ConnectionManager client, int featureId, ApiClientKey key, long startTime, long baseTime) {
        this.client = client;
        this.featureId = featureId;
        this.key = key;
        this.startTime = startTime;
        this.baseTime = baseTime;
    }

    // Returns the client's config only if featureId passes its allow or deny list
    // and the connection is still below the config's limit.
    public static ConnectionTelemetryConfiguration findConfig(ClientConnection connection, BaseGmsClient clientSettings, int featureId) {
        ConnectionTelemetryConfiguration configRequest = clientSettings.getTelemetryConfiguration();

        // With no config, or with method telemetry off in it, nothing is reported.
        if (configRequest != null && configRequest.getMethodInvocationTelemetryEnabled()) {
            int[] allowed = configRequest.getMethodInvocationMethodKeyAllowlist();
            int i = 0;

            // When an allowlist is present, the disallowlist is never consulted, and an id missing
            // from the allowlist gives null; for example, allowlist {3, 7} with id 5 scans both
            // entries and returns null.
            if (allowed != null) {
                int length = allowed.length;
                while (true) {
                    if (i >= length) {
                        return null;
                    }
                    if (allowed[i] == featureId) {
                        break;
                    }
                    i++;
                }
            } else {
                // With no allowlist, an id passes unless the disallowlist names it; with neither
                // list, every id passes.
                int[] excluded = configRequest.getMethodInvocationMethodKeyDisallowlist();
                if (excluded != null) {
                    int length = excluded.length;
                    for (; i < length; i++) {
                        if (excluded[i] == featureId) {
                            return null;
                        }
                    }
                }
            }

            // The count is this connection's callCount; for example, callCount 10 against a
            // maximum of 10 gives null, while 9 returns the config.
            return connection.callCount < configRequest.getMaxMethodInvocationsLogged() ? configRequest : null;
        }

        return null;
    }

    @Override
    public final void onComplete(Task task) {
        if (!client.isEnabled()) {
            return;
        }

        // A missing root config does not block reporting; only an explicit off switch does, and
        // then the defaults further down apply.
        RootTelemetryConfiguration flagSet = RootTelemetryConfigManager.getInstance().getConfig();
        if (flagSet != null && !flagSet.getMethodInvocationTelemetryEnabled()) {
            return;
        }

        ApiClientKey key = this.key;
        ClientConnection result = (ClientConnection) client.connections.get(key);
        if (result == null) return;

        BaseGmsClient clientSettings = result.client;
        if (!(clientSettings instanceof BaseGmsClient)) return;

        long startTime = this.startTime;
        // Latency is recorded only when the call carried a positive start time; the root config's
        // timing switch can then turn it off.
        boolean recordLatency = startTime > 0L;
        int clientVersion = clientSettings.getGCoreServiceId();
        int statusCode = 0;
        int period;
        int configVersion;
        int maxCalls;

        if (flagSet != null) {
            recordLatency &= flagSet.getMethodTimingTelemetryEnabled();
            boolean supportsBatching = clientSettings.hasConnectionInfo();
            period = flagSet.getBatchPeriodMillis();
            configVersion = flagSet.getVersion();

            // With connection info and isConnecting() false, the per-feature config decides whether to report
            // at all and sets the call limit. Its latency switch replaces the flag's instead of
            // combining with it.
            if (supportsBatching && !clientSettings.isConnecting()) {
                ConnectionTelemetryConfiguration configRequest = findConfig(result, clientSettings, featureId);
                if (configRequest == null) return;
                recordLatency = configRequest.getMethodTimingTelemetryEnabled() && startTime > 0L;
                maxCalls = configRequest.getMaxMethodInvocationsLogged();
            } else {
                // Without the per-feature check, the limit is the root config's batch maximum and
                // its timing switch stands.
                maxCalls = flagSet.getMaxMethodInvocationsInBatch();
            }
        } else {
            // Defaults used when no root config exists.
            period = 5000;
            configVersion = 0;
            maxCalls = 100;
        }

        int resultCode;
        // Success reports result 0 and status 0. Cancellation reports result -1 and status 100. An
        // ApiException reports its Status code and its ConnectionResult's error code, or -1 when
        // it has none. Any other failure reports result -1 and status 101.
        if (task.isSuccessful()) {
            resultCode = 0;
        } else if (task.isCanceled()) {
            resultCode = -1;
            statusCode = 100;
        } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                Status status = ((ApiException) exception).getStatus();
                statusCode = status.getStatusCode();
                ConnectionResult connectionResult = status.getConnectionResult();
                if (connectionResult != null) {
                    resultCode = connectionResult.getErrorCode();
                } else {
                    resultCode = -1;
                }
            } else {
                statusCode = 101;
                resultCode = -1;
            }
        }

        int durationMillis;
        long currentTimestamp;
        // Duration is elapsed realtime minus baseTime, cast to int; baseTime 1000 and
        // elapsedRealtime 1250 give 250 ms. Otherwise duration is -1 and both timestamps are
        // zeroed, so the record carries no timing.
        if (recordLatency) {
            currentTimestamp = System.currentTimeMillis();
            durationMillis = (int) (SystemClock.elapsedRealtime() - baseTime);
        } else {
            durationMillis = -1;
            startTime = 0L;
            currentTimestamp = 0L;
        }

        MethodInvocation record = new MethodInvocation(this.featureId, statusCode, resultCode, startTime, currentTimestamp, null, null, clientVersion, durationMillis);

        Handler handler = client.handler;
        // The payload is posted as message 18, so it is processed on the handler's looper thread.
        handler.sendMessage(handler.obtainMessage(18, new ReportPayload(record, configVersion, period, maxCalls)));
    }
}
