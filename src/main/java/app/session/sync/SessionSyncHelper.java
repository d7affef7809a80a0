/*
 * Deletes sessions in two stages. Each CorePlugin in the list from d_2.e() first gets a
 * PluginSessionTask with code 2 on the background executor. Only after every future has completed
 * are the rows removed from the session repository. deleteSyncedSessions feeds this path with the
 * ids of all SYNCED sessions. The lazy fields are shared with the sync task and are created on
 * first getValue.
 */
package app.session.sync;

import app.executor.BackgroundExecutor;
import kotlin.Lazy;
import base.Pair2;
import collections.CollectionSizes;
import plugins.CorePlugin;
import session.model.SyncStatus;
import session.repository.PluginSessionTask;
import session.repository.SessionRepository;
import session.repository.SessionRepositoryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public abstract class SessionSyncHelper {
    public static final Lazy sessionRepository = kotlin.LazyKt.lazy(RepositoryProvider2.INSTANCE);
    public static final Lazy configurations = kotlin.LazyKt.lazy(ConfigProvider2.INSTANCE);
    public static final Lazy dataCollector = kotlin.LazyKt.lazy(IdentityProvider.INSTANCE);
    public static final Lazy experimentStore = kotlin.LazyKt.lazy(CacheProvider.INSTANCE);

    public static void deleteSyncedSessions() {
        SessionRepository repository = (SessionRepository) sessionRepository.getValue();
        SyncStatus[] statuses = {SyncStatus.SYNCED};
        Iterable tw = ((SessionRepositoryImpl) repository).getSessionsByStatus(statuses);
        ArrayList deleteSessions = new ArrayList<>(CollectionSizes.sizeOrDefault(tw, 10));
        for (Pair2 session : (Iterable<Pair2>) tw) {
            // The first component of each pair, cast to String, is passed on as the session id.
            deleteSessions.add((String) session.first);
        }
        deleteSessions(deleteSessions);
    }

    public static void deleteSessions(List sessionIds) {
        try {
            ArrayList localIds = com.instabug.library.core.plugin.d_2.e();
            ArrayList userData = new ArrayList<>(CollectionSizes.sizeOrDefault(localIds, 10));
            for (CorePlugin pluginRef : (ArrayList<CorePlugin>) localIds) {
                PluginSessionTask task = new PluginSessionTask(pluginRef, sessionIds, 2);
                userData.add(BackgroundExecutor.submit(task));
            }
            for (Future plugin : (ArrayList<Future>) userData) {
                // get() blocks until each plugin task finishes. A failing task throws here and
                // prevents the repository deletion.
                plugin.get();
            }

            ((SessionRepositoryImpl) (SessionRepository) sessionRepository.getValue()).deleteSessions(sessionIds);
        } catch (Throwable th) {
            // rethrowUnchecked never returns, so this throw only satisfies the compiler; the
            // caught throwable propagates unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown with its real
        // type.
        throw (T) thrown;
    }
}
