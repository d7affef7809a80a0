package app.sync

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.creation.SqliteCreationDataSource
import com.torrodex.outdoor.create.data.worker.SendSolriZoCompletedWorker
import solrizo.SolriZoStatus
import solrizo.SyncState
import java.util.concurrent.TimeUnit

class CompletionWorkScheduler(
    private val dependencies: SolriZoRepository,
    private val completionId: Long
) {
    /**
     * Schedules a one-time worker to send a completed creation.
     *
     * This function performs two main operations:
     *  1. It writes a `SYNCHRONISATION` status for the creation in the database
     *     within a transaction.
     *  2. It enqueues a [SendSolriZoCompletedWorker] with [NetworkType.CONNECTED]
     *     constraint to be executed in the background once network is available.
     *
     * @return an [Operation] representing the work enqueuing operation.
     */
    suspend fun schedule(): Operation {
        // Fails with ClassCastException for any other DAO type, before any status is written.
        val creationDao = dependencies.solriZoDao as SqliteCreationDataSource
        val status = SolriZoStatus(
            completionId,
            SyncState.SYNCHRONISATION
        )
        // The status commits before the work is enqueued, so the row already reads SYNCHRONISATION
        // when the worker can start.
        creationDao.upsertCompletion(status)
        // One unique chain per completionId: APPEND_OR_REPLACE appends to pending work under that
        // name, or starts fresh if the previous chain failed or was cancelled.
        return WorkManager.getInstance(dependencies.context).beginUniqueWork("sampleapp-send-creation-completed-$completionId", ExistingWorkPolicy.APPEND_OR_REPLACE, OneTimeWorkRequest.Builder(SendSolriZoCompletedWorker::class.java).setConstraints(
            Constraints(
                requiredNetworkType = NetworkType.CONNECTED,
                requiresDeviceIdle = false,
                requiresCharging = false,
                requiresBatteryNotLow = false,
                requiresStorageNotLow = false,
            )
        ).setInitialDelay(WORK_DELAY_MS, TimeUnit.MILLISECONDS).setInputData(
            Data.Builder()
                .putLong(KEY_ID_TO_SYNC, completionId)
                .build()
        ).build()).enqueue()
    }
    companion object {
        const val KEY_ID_TO_SYNC: String = "completion_id_param_name"
        /**
         * 10000 ms means the worker starts no sooner than 10 s after enqueueing.
         */
        const val WORK_DELAY_MS: Long = 10000L
    }
}
