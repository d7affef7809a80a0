/*
 * Hands a creation off for sending. It stops tracking, queues a delayed background upload job and
 * saves a completion record, returning that record's id or null on failure.
 */
package app.completion.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.torrodex.outdoor.create.data.worker.SendSolriZoDraftWorker
import java.util.concurrent.TimeUnit
import logging.LoggerHolder
import app.sync.SolriZoRepository
import app.sync.TrackingController
import completion.CompletionSession

class SolriZoScheduler(
    private val gate: TrackingController,
    private val store: SolriZoRepository,
) {
    suspend fun schedule(creationId: Long, creationType: CompletionSession): Long? {
        gate.stopTracking(creationId, creationType)
        val appContext: Context = store.context
        val workUtils = WorkManager.getInstance(appContext)
        // Because the work is unique per creation id with REPLACE, scheduling the same id again
        // replaces the pending job. The job waits ten seconds and needs a connected network.
        workUtils.beginUniqueWork(
            "decathlon-outdoor-send-creation-draft-$creationId",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(SendSolriZoDraftWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInitialDelay(10000L, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf("session_id_param_name" to creationId))
                .build()
        ).enqueue()
        // The job stays queued even when saving fails; in that case the failure is only logged.
        val result = store.saveCompletion(creationId)
        val throwable = result.exceptionOrNull()
        return if (throwable != null) {
            LoggerHolder.logger.error(throwable, "Cannot create creation completion")
            null
        } else {
            result.getOrNull()
        }
    }
}
