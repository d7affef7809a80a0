/*
 * Uploads a finished creation for a background worker, using the worker's DAO, APIs and repository
 * as collaborators. The completion id from the worker input selects the stored entity; its
 * optional session is fetched from cache, each photo is loaded and compressed, and the result
 * becomes a DTO posted through saveCreation. A ValueWrapper response marks the sync run finished
 * and yields success, a missing entity or DTO or any thrown error yields failure, and an
 * unloadable photo or other response defers to worker.sendCompletion().
 */
package creation.sync

import android.net.Uri
import androidx.work.ListenableWorker.Result
import app.activity2.SportActivityWithLocations
import com.torrodex.outdoor.create.data.worker.SendSolriZoCompletedWorker
import kotlinx.coroutines.CoroutineScope
import app.network.ValueWrapper
import timber.log.Timber

class CompletedSendCoroutine(private val worker: SendSolriZoCompletedWorker) {
    suspend fun CoroutineScope.run(): Result {
        return try {
            sendCompleted()
        } catch (t: Throwable) {
            Timber.e(t, "Failed to send creation completed!")
            Result.failure()
        }
    }

    private suspend fun CoroutineScope.sendCompleted(): Result {

        // A missing key yields -1, which the DAO is then asked for; a null entity ends with
        // failure.
        val completionId = worker.workerParams.inputData.getLong("completion_id_param_name", -1L)

        val entity = worker.solriZoDao.getById(completionId)
        if (entity == null) {
            Timber.e("Failed to find SolriZoWithPhotos!")
            return Result.failure()
        }

        val session: SportActivityWithLocations? = entity.solriZoEntity.sessionId
            ?.let {
                worker.sessionContributionApi.fetchCachedSession(it)
            }

        // Any photo that can't be loaded aborts the upload and hands the outcome to the worker
        val photosBase64 = entity.photos.map { photo ->
            val uri = Uri.parse(photo.uri)
            val bitmap = worker.loadBitmap(uri)
            if (bitmap == null)
                // map is inline, so this return leaves sendCompleted itself and skips the rest of
                // the photos.
                return worker.sendCompletion()
            else
                bitmap.compressBitmapToJpeg()
        }

        val contributionDTO =
            entity.toCreationDto(session, photosBase64)
        if (contributionDTO == null) {
            Timber.e("Failed to find SolriZoWithPhotos!")
            return Result.failure()
        }
        val result =
            worker.solriZoWebService.solriZoApi().saveCreation(
                contributionDTO
            )

        if (result is ValueWrapper) {
            //Indicate that this creation has completed its upload
            worker.creationsRepository.syncRunFinished(
                completionId = worker.workerParams.inputData.getLong("completion_id_param_name", -1L),
                sessionId = entity.solriZoEntity.sessionId
            )

            return Result.success()
        }
        return worker.sendCompletion()
    }
}
