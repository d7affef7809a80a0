package app.sync

import app.coroutines.MainScopeHolder
import app.creation.CreationDataSource
import app.network3.NetworkMonitor
import app.session.SessionApi
import auth.LoginService
import creation2.CreationListService
import creationsync.SyncSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/**
 * The user's creations: those on the server (read through [creationsApiProvider]) and the local
 * completions of [solriZoDao]. The completed-creation upload reports each finished upload here.
 */
class CreationSyncRepository(
    val networkManager: NetworkMonitor,
    val loginService: LoginService,
    val creationsApiProvider: () -> CreationListService,
    val sessionApi: SessionApi,
    val solriZoDao: CreationDataSource,
    val coroutineScope: MainScopeHolder,
) : SyncSource {

    private val finishedRuns = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    /** Ids of the completions whose upload finished; a creations list reloads from the server on each. */
    val syncRunsFinished: SharedFlow<Long> = finishedRuns.asSharedFlow()

    override suspend fun syncRunFinished(completionId: Long, sessionId: Long?) {
        Timber.d("Creation completion %d (session %s) uploaded", completionId, sessionId)
        finishedRuns.emit(completionId)
    }
}
