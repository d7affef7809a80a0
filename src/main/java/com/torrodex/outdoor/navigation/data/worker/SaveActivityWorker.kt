package com.torrodex.outdoor.navigation.data.worker

import app.activity.UserActivityApiHolder
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.worker.save.SaveActivityWork
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import routecache.RouteDownloadCacheApi
import domain.StateHolderField

/**
 * Background worker that saves an activity. The work runs on [ioDispatcher].
 */
internal class SaveActivityWorker(
    appContext: Context,
    private val workerParams: WorkerParameters,
    private val userActivityWebService: UserActivityApiHolder,
    private val sessionApi: StateHolderField,
    private val routeDownloadCacheApi: RouteDownloadCacheApi,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(appContext, workerParams) {

    /**
     * SaveActivityWork receives this worker and its result becomes the work outcome. withContext
     * runs the whole save on ioDispatcher instead of the worker's default context.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        SaveActivityWork(this@SaveActivityWorker).invoke(this)
    }


    companion object
}
