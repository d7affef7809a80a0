package app.sync

import app.coroutines.MainScopeHolder
import app.creation.CreationDataSource
import app.network3.NetworkMonitor
import app.session.SessionApi
import auth.LoginService
import creation2.CreationListService
import creationsync.SyncSource
import creation3.Creation
import creation3.Resource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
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

    /**
     * One value when collected, then one each time an upload finishes: each asks the creations
     * list to load the server's creations again ([loadCreations]).
     */
    val completionFlow: Flow<Unit> = syncRunsFinished.map { }.onStart { emit(Unit) }

    /**
     * The creations list's load, run for each value of [completionFlow]: emits Loading, then the
     * server's creations as Success, or Failure.
     */
    suspend fun loadCreations(collector: FlowCollector<Resource<List<Creation>>>, trigger: Unit) {
        collector.collectCreations(this)
    }

    /** The dispatcher of [coroutineScope], which the creations flows run on (a flow's context holds no job). */
    val dispatcher: CoroutineContext
        get() = coroutineScope.coroutineContext.minusKey(Job)
}
