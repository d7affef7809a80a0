/*
 * A WorkManager coroutine worker that runs on ioDispatcher and returns whatever result
 * DraftSendCoroutine's run produces; that helper receives this worker, which gives it the session
 * contribution API and the web service holder.
 */
package com.torrodex.outdoor.create.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import contribution.SessionContributionApi
import creation.sync.DraftSendCoroutine
import kotlinx.coroutines.CoroutineScope
import creation2.SolriZoHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SendSolriZoDraftWorker(
    context: Context,
    val workerParams: WorkerParameters,
    val sessionContributionApi: SessionContributionApi,
    val solriZoWebService: SolriZoHolder,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        sendDraft()
    }

    /** The upload itself, in [DraftSendCoroutine]. */
    private suspend fun CoroutineScope.sendDraft(): Result =
        with(DraftSendCoroutine(this@SendSolriZoDraftWorker)) { this@sendDraft.run() }

    /**
     * getCompletionId reads the value stored under session_id_param_name in the params it is
     * given, not this worker's own, and returns -1 when the input data lacks that key.
     */
    companion object {
        /** The id of the recorded session to send, -1 when the work has none. */
        fun getCompletionId(params: WorkerParameters): Long =
            params.inputData.getLong("session_id_param_name", -1L)
    }
}
