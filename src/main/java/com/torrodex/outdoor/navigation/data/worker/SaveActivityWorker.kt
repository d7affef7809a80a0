package com.torrodex.outdoor.navigation.data.worker

import app.activity.UserActivityApiHolder
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.worker.save.SaveActivityWork
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import download2.DownloadRepository
import app.activity.ActivityUploader
import app.handler.SavedActivityHandlerImpl
import domain.StateHolderField

/**
 * Background worker that saves an activity. The work runs on [ioDispatcher].
 */
internal class SaveActivityWorker(
    appContext: Context,
    private val workerParams: WorkerParameters,
    private val userActivityWebService: UserActivityApiHolder,
    private val sessionApi: StateHolderField,
    private val routeDownloadCacheApi: DownloadRepository,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(appContext, workerParams) {

    /**
     * SaveActivityWork receives this worker and its result becomes the work outcome. withContext
     * runs the whole save on ioDispatcher instead of the worker's default context.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        SaveActivityWork(this@SaveActivityWorker).invoke(this)
    }


    /** The uploads go through the user activity API of [userActivityWebService]. */
    val activityUploader = ActivityUploader(userActivityWebService)

    /** The session store handed in as [sessionApi]. */
    val sessionRepository: StateHolderField get() = sessionApi

    /** After an upload the route's download is synced through [routeDownloadCacheApi]. */
    val savedActivityHandler = SavedActivityHandlerImpl(routeDownloadCacheApi)

    val parameters: WorkerParameters get() = workerParams

    companion object {
        /** The session to save, put in the input data under "session_id" when the work was enqueued. */
        fun readSessionId(parameters: WorkerParameters): Long = parameters.inputData.getLong("session_id", -1L)
    }
}
