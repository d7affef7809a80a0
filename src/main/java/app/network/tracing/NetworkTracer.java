/*
 * Stores one network log for a session and keeps the stored logs within limits. trace inserts the
 * log, copies its attributes under a "[METHOD] url" label, and on success tells the listener. It
 * then trims the session's logs to the per-session limit, reports any drops, and trims the store
 * to its overall limit.
 */
package app.network.tracing;

import apmcache.BitmapCompressor;
import apmconfig.ConfigurationProvider;
import apmconfig.ConfigurationProviderImpl;
import apmlogging.Logger2;
import app.apm3.NetworkLogData;
import app.instabug.data.DataHandler;
import database2.NetworkLogEventListener;
import java.util.Map;
import java.util.Set;
import provider.BitmapScaler;
import sessions.Session;

public final class NetworkTracer {
    public final BitmapCompressor cache;
    public final ConfigurationProvider config;
    public final NetworkLogEventListener listener;
    public final DataHandler store;
    /**
     * Logger taken from BitmapScaler.getLogger when the tracer is built.
     */
    public final Logger2 tracer = BitmapScaler.getLogger();

    public NetworkTracer(BitmapCompressor bitmapCompressor, DataHandler dataHandler, ConfigurationProviderImpl configurationProviderImpl, NetworkLogEventListener networkLogEventListener) {
        this.cache = bitmapCompressor;
        this.store = dataHandler;
        this.config = configurationProviderImpl;
        this.listener = networkLogEventListener;
    }

    public final void trace(NetworkLogData networkLogData, Session session) {
        ConfigurationProvider configurationProvider = this.config;
        // Without a listener nothing is stored at all.
        if (this.listener == null) {
            return;
        }
        // -1 skips attribute copying; only ids above 0 go on to notify and trim, so an id of 0
        // gets attributes but no notification.
        long logId = this.cache.insert(session.getId(), networkLogData);
        if (logId != -1) {
            // For a GET to /users the label is "[GET] /users".
            String str = "[" + networkLogData.getMethod() + "] " + networkLogData.getUrl();
            Map map = this.store.getAttributes(networkLogData.getId());
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    this.cache.addAttribute(str, (String) entry.getKey(), logId, (String) entry.getValue());
                }
            }
        }
        networkLogData.getUrl();
        this.tracer.log(4);
        if (logId > 0) {
            this.listener.onNetworkLogAdded(session.getId());
            ConfigurationProviderImpl configImpl = (ConfigurationProviderImpl) configurationProvider;
            // Returns how many logs were dropped for this session, and a positive count is
            // reported to the listener.
            int droppedCount = this.cache.trimToLimit(configImpl.getNetworkLogsLimitPerSession(), session.getId());
            if (droppedCount > 0) {
                this.listener.onNetworkLogsDropped(droppedCount, session.getId());
            }
            // The store-wide trim runs after each successful insert, even when nothing was dropped
            // for this session.
            this.cache.trimToStoreLimit(configImpl.getNetworkLogsStoreLimit());
        }
    }
}
