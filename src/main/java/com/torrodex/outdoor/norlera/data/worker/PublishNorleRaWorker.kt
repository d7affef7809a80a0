/*
 * Runs review publishing as a WorkManager coroutine worker: doWork switches to the injected
 * ioDispatcher and returns the Result that PublishNorleRaJob produces.
 */
package com.torrodex.outdoor.norlera.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.routes.api.RouteApiModule
import app.review.worker.PublishNorleRaJob

class PublishNorleRaWorker(
    context: Context,
    private val workerParams: WorkerParameters,
    val routeWebService: RouteApiModule,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(context, workerParams) {

    /**
     * Publishes the review through [PublishNorleRaJob] on ioDispatcher; a failed send asks
     * WorkManager for a retry.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // The job receives the worker itself rather than only its parameters, and the Result it
        // returns is passed on unchanged.
        PublishNorleRaJob(this@PublishNorleRaWorker).run()
    }
}
