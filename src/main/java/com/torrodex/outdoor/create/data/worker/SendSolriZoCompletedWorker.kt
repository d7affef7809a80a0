/*
 * A WorkManager coroutine worker that switches to ioDispatcher and hands the whole job to
 * CompletedSendCoroutine, which receives this worker and so can reach its APIs, data sources and
 * helper methods. sendCompletion marks a stored completion for retry and asks WorkManager to run
 * the work again. loadBitmap turns a content uri into a bitmap, or null.
 */
package com.torrodex.outdoor.create.data.worker

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import contribution.SessionContributionApi
import creation2.SolriZoHolder
import solrizo.SolriZoStatus
import solrizo.SyncState
import app.creation.CreationDataSource
import creationsync.SyncSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import creation.sync.CompletedSendCoroutine
import timber.log.Timber

class SendSolriZoCompletedWorker(
    private val context: Context,
    val workerParams: WorkerParameters,
    val sessionContributionApi: SessionContributionApi,
    val solriZoDao: CreationDataSource,
    val solriZoWebService: SolriZoHolder,
    val creationsRepository: SyncSource,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        with(CompletedSendCoroutine(this@SendSolriZoCompletedWorker)) { run() }
    }

    suspend fun sendCompletion(): Result {
        val completionId = workerParams.inputData.getLong("completion_id_param_name", -1L)
        // The local row is set to RETRY before Result.retry() is returned, so the stored sync
        // state matches the rescheduled work.
        solriZoDao.upsertCompletion(SolriZoStatus(completionId, SyncState.RETRY))
        return Result.retry()
    }

    fun loadBitmap(uri: Uri) = try {
        // ImageDecoder exists from API 28; older devices use MediaStore's getBitmap instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }
    } catch (e: Throwable) {
        // Any failure to open or decode the uri is logged and gives null instead of failing the
        // work.
        Timber.e(e, "Could not get bitmap from uri: $uri")
        null
    }
}
