/*
 * Holds what is needed to sync and clean up recorded session data: a network client, the session
 * metadata store, the files directory, the configuration, and an upload rate limiter built around
 * a SessionLimitHandler. start submits the kind 0 DispatchRunnable under the CORE key, and that
 * job uploads pending screenshots through these fields.
 */
package session.storage;

import app.diagnostics4.TaggedDispatcher;
import app.norlavo.settings.ConfigurationSource;
import app.norlavo.settings.ConfigurationsBuilder;
import instabug.core.BaseManager;
import network.NetworkClient;
import srlogging.NorlaVoLogger;
import timing.LimitSettingsProvider;
import timing.RateLimiter;

public final class SessionDataCleaner extends BaseManager {
    public final NetworkClient networkManager;
    public final SessionMetadataStore metadataHandler;
    public final NorlaVoDirectory filesDirectory;
    public final ConfigurationSource configurations;
    public final RateLimiter uploadQueue;

    public SessionDataCleaner(NetworkClient networkManager, SessionMetadataStore metadataHandler, NorlaVoDirectory filesDirectory, ConfigurationsBuilder configurations) {
        super();
        SessionLimitHandler uploadCallback = new SessionLimitHandler(filesDirectory, metadataHandler);
        // The limiter and its handler are created before the null checks, from the same directory
        // and metadata store passed in.
        RateLimiter uploadQueue = new RateLimiter(new LimitSettingsProvider(2), uploadCallback, 2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadataHandler, "metadataHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filesDirectory, "filesDirectory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.networkManager = networkManager;
        this.metadataHandler = metadataHandler;
        this.filesDirectory = filesDirectory;
        this.configurations = configurations;
        this.uploadQueue = uploadQueue;
    }

    @Override
    public final void start() {
        submit(new DispatchRunnable(0, this), "CORE");
    }

    public final void deleteSessionFiles(SessionMetadata session) {
        NorlaVoLogger.logDebug("No logs or screenshots found for session " + session.uuid + ", deleting...");
        SessionMetadataStore store = this.metadataHandler;
        String uuid = session.uuid;
        // Metadata is removed first; a TaggedDispatcher keyed by the same uuid is then handed to
        // the files directory's runOperation.
        store.deleteSession(uuid);
        TaggedDispatcher dispatcher = new TaggedDispatcher(uuid);
        this.filesDirectory.runOperation(dispatcher);
    }
}
