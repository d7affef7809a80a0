/*
 * Holds one process-wide set of services, each wrapped in a kotlin Lazy so it is built on the
 * first getValue call rather than when the class loads. Every field is filled from a provider
 * singleton, and with LazyKt.lazy's default synchronized mode a successful provider runs once even
 * when threads race; later reads return the cached object. The typed getters only read the Lazy
 * and cast it, so the first call to one of them is the moment its service gets created.
 */
package app.di4;

import com.instabug.commons.caching.SessionCacheDirectory;
import incidents.session.NetworkStore;
import incidents.session.SessionStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import spans.ServiceWithEnriched;
import stores.AnalyticsStore;
import threads.UploadQueue;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    /**
     * Each Lazy is tied to the provider passed here, not to its field name, so check this pairing
     * before changing what a getter is expected to return.
     */
    public static final Lazy sessionStore = LazyKt.lazy(KtDataProvider.INSTANCE);
    public static final Lazy networkStore = LazyKt.lazy(KtProvider.INSTANCE);
    public static final Lazy analyticsStore = LazyKt.lazy(LtBundleProvider.INSTANCE);
    public static final Lazy sessionCacheDirectory = LazyKt.lazy(OrderedExecutorProvider.INSTANCE);
    public static final Lazy attachmentStore = LazyKt.lazy(ScheduledExecutorProvider.INSTANCE);
    public static final Lazy eventStore = LazyKt.lazy(WsProvider.INSTANCE);
    public static final Lazy reportStore = LazyKt.lazy(SessionCacheProvider.INSTANCE);
    public static final Lazy settingsStore = LazyKt.lazy(SessionStoreProvider.INSTANCE);
    public static final Lazy spanCollector = LazyKt.lazy(SessionHelperProvider.INSTANCE);
    public static final Lazy uploadConfig = LazyKt.lazy(GtInstanceProvider.INSTANCE);
    public static final Lazy diagnosticsStore = LazyKt.lazy(GtFactoryProvider.INSTANCE);
    public static final Lazy uploadQueue = LazyKt.lazy(MtProvider.INSTANCE);

    /**
     * The cast is unchecked until run time: if the provider behind a field yields another type,
     * the first call here throws ClassCastException rather than failing at startup.
     */
    public static final AnalyticsStore getAnalyticsStore() {
        return (AnalyticsStore) analyticsStore.getValue();
    }

    public static ServiceWithEnriched getSpanCollector() {
        return (ServiceWithEnriched) spanCollector.getValue();
    }

    public static final SessionCacheDirectory getSessionCacheDirectory() {
        return (SessionCacheDirectory) sessionCacheDirectory.getValue();
    }

    public static NetworkStore getNetworkStore() {
        return (NetworkStore) networkStore.getValue();
    }

    public static final SessionStore getSessionStore() {
        return (SessionStore) sessionStore.getValue();
    }

    public static final UploadQueue getUploadQueue() {
        return (UploadQueue) uploadQueue.getValue();
    }
}
