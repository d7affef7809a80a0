/*
 * Makes one upload attempt for a saved session and reports a WorkManager result. It loads the
 * session by the id in the worker's parameters, builds an activity DTO from the session and its
 * stored records, and uploads it. Only a successful upload deletes the local session and notifies
 * the saved-activity handler. A missing session yields failure, while an unsuccessful upload or
 * any thrown error yields retry.
 */
package app.worker.save

import androidx.work.ListenableWorker
import app.activity.toActivityDto
import app.cache.store.getSessionsWithPoint
import app.handler.SavedActivityHandlerImpl
import app.logging.Logger
import app.network.UploadSuccess
import app.session.SessionRepositoryImpl
import com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import session.local.LocalSessionDataSource

internal class SaveActivityWork(
    private val worker: SaveActivityWorker,
) : suspend (CoroutineScope) -> ListenableWorker.Result {

    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        // runCatching catches any exception below, such as a failed cast or a database error, and
        // getOrElse turns it into retry, so thrown errors never end the work as failure.
        val result = runCatching {
            val dataSource = (worker.sessionRepository as SessionRepositoryImpl).dataSource
            val sessionId = SaveActivityWorker.readSessionId(worker.parameters)
            val session = withContext(dataSource.dispatcher) { dataSource.getSession(sessionId) }
            if (session == null) {
                Logger.logMessage(
                    "Can't save activity, session is not found: " +
                        SaveActivityWorker.readSessionId(worker.parameters)
                )
                return@runCatching ListenableWorker.Result.failure()
            }

            // The session's records (the positions it recorded, oldest first) are its tracks.
            val records = (dataSource as LocalSessionDataSource).database.sessionDao().getSessionsWithPoint(sessionId)
            // A null query result is treated as no records, so the DTO is still built and
            // uploaded.
            val dto = session.toActivityDto(records.orEmpty())
            val uploadResult = worker.activityUploader.factory().upload(dto)
            // Any upload outcome other than success is retried later.
            if (uploadResult !is UploadSuccess) {
                return@runCatching ListenableWorker.Result.retry()
            }

            // The session is removed locally once the activity has been uploaded.
            val savedDataSource = (worker.sessionRepository as SessionRepositoryImpl).dataSource
            val savedSessionId = SaveActivityWorker.readSessionId(worker.parameters)
            // Deletion comes before onActivitySaved, so if it throws, the handler is not notified
            // and the work retries with the session still stored.
            withContext(savedDataSource.dispatcher) { savedDataSource.deleteSession(savedSessionId) }

            (worker.savedActivityHandler as SavedActivityHandlerImpl).onActivitySaved(dto.id)
            ListenableWorker.Result.success()
        }
        return result.getOrElse { error ->
            Logger.logError(error, "Failed to save activity!")
            ListenableWorker.Result.retry()
        }
    }
}
