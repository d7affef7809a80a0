package com.torrodex.outdoor.norlera.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.routes.api.RouteApiModule

class PublishNorleRaWorker(
    context: Context,
    private val workerParams: WorkerParameters,
    private val routeWebService: RouteApiModule,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(context, workerParams) {

    /**
     * Always reports success on ioDispatcher, so WorkManager never schedules a retry for this
     * work.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        Result.success()
    }
}
