package com.torrodex.outdoor.create.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import contribution.SessionContributionApi
import creation2.SolriZoHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SendSolriZoDraftWorker(
    context: Context,
    private val workersParams: WorkerParameters,
    private val sessionContributionApi: SessionContributionApi,
    private val solriZoWebService: SolriZoHolder,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(context, workersParams) {

    /**
     * The work result is whatever sendDraft returns, computed on the injected dispatcher rather
     * than the worker's default one.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        sendDraft()
    }

    companion object
}
