/*
 * Uploads a draft built from a cached session: the id from getCompletionId fetches the session,
 * toRouteRecord turns it into a route record and saveDraft posts it. A null route record ends with
 * failure, while a non-ValueWrapper response or any thrown error asks WorkManager to retry.
 */
package creation.sync

import androidx.work.ListenableWorker.Result
import com.torrodex.outdoor.create.data.worker.SendSolriZoDraftWorker
import kotlinx.coroutines.CoroutineScope
import app.network.ValueWrapper
import timber.log.Timber

class DraftSendCoroutine(private val worker: SendSolriZoDraftWorker) {
    suspend fun CoroutineScope.run(): Result {
        return try {
            val session =
                SendSolriZoDraftWorker.getCompletionId(worker.workerParams)
                    .let { sessionId ->
                        worker.sessionContributionApi.fetchCachedSession(sessionId)
                    }
            val result =
                session.toRouteRecord()
                    ?.let { routeDto ->
                        worker.solriZoWebService.solriZoApi()
                            .saveDraft(routeDto)
                    }
                    ?: run {
                        Timber.e(
                            "Can't send creation draft: no Contribution or missing endTime with sessionId ${
                                SendSolriZoDraftWorker.getCompletionId(
                                    worker.workerParams
                                )
                            }"
                        )
                        // This returns from the enclosing run() through the inline lambda, so the
                        // response check below is skipped.
                        return Result.failure()
                    }
            if (result is ValueWrapper) {
                Result.success()
            } else {
                Result.retry()
            }
        } catch (t: Throwable) {
            Timber.e(t, "Failed to send creation draft!")
            // Unlike the completed upload, exceptions here are retried rather than failed.
            Result.retry()
        }
    }

}
