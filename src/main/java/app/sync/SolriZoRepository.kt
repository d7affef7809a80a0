/*
 * Stores completions (`SolriZoEntity` rows with their photos) in the local data sources and reads
 * them back as DTOs. Writes go through `solriZoDao`, and photo rows go through `solriZoPhotoDao`.
 * Every public operation wraps its work in `runCatching`, so a thrown exception reaches the caller
 * as a failed `Result`. Reading a completion first drops photos whose documents can no longer be
 * resolved, and deletes their rows.
 */
package app.sync

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import androidx.work.Operation
import app.completion.BaseCompletionStore
import app.completion.sync.CreationInput
import app.creation.CreationDataSource
import app.creation.CompletionPhotoDao
import creation3.CreateSolriZoInput
import creation3.SolriZo
import solrizo.SolriZoEntity
import solrizo.SolriZoPhotoEntity
import solrizo.SolriZoWithPhotosEntity
import solrizo.SportType
import solrizo.SyncState
import app.download2.RouteDownloadException
import app.mapper.toDto
import app.session.SessionApi
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant

class SolriZoRepository(
    val context: Context,
    val solriZoDao: CreationDataSource,
    private val solriZoPhotoDao: CompletionPhotoDao,
    private val sessionApi: SessionApi,
    private val dispatcher: CoroutineDispatcher,
) : BaseCompletionStore {

    /**
     * Builds a completion from a recorded session. The session id is passed as the entity's first
     * value, where `insertCompletion` passes 0L. A session that can't be found becomes a failure
     * carrying `RouteDownloadException(sessionId, 1)`.
     */
    override suspend fun saveCompletion(sessionId: Long): Result<Long> = runCatching {
        val session =
            sessionApi.getSessionById(sessionId) ?: throw RouteDownloadException(sessionId, 1)
        // A sport-type name that isn't a `SportType` constant falls back to `OTHER`. The speed is
        // rounded, so 12.5 becomes 13 and 12.4 becomes 12.
        val completion = SolriZoEntity(
            sessionId,
            null,
            Instant.fromEpochMilliseconds(session.zoneTime),
            runCatching { SportType.valueOf(session.sportType) }.getOrDefault(SportType.OTHER),
            null,
            null,
            DateTimePeriod(seconds = session.elapsedTime.toInt()),
            session.speed.roundToInt(),
            SyncState.TO_COMPLETE
        )
        solriZoDao.saveSolriZo(completion)
    }

    /**
     * Creates a completion from user input in the `TO_COMPLETE` state. A null sport type stays
     * null and is not converted to `OTHER`.
     */
    override suspend fun insertCompletion(input: CreateSolriZoInput): Result<Long> =
        runCatching {
            val completion = SolriZoEntity(
                0L,
                null,
                input.creationDate,
                input.sportType?.let { SportType.safeValueOf(it) },
                input.title,
                null,
                input.duration,
                input.lengthInMeters,
                SyncState.TO_COMPLETE
            )
            solriZoDao.saveSolriZo(
                solriZoEntity = completion,
            )
        }

    /**
     * Reading has a side effect: photo rows whose files are gone are deleted before mapping. An
     * unknown id fails with `RouteDownloadException(id, 0)`.
     */
    override suspend fun getCompletion(id: Long): Result<SolriZo> = runCatching {
        solriZoDao.getById(id)?.removeMissingPhotos()
            ?.toDto()
            ?: throw RouteDownloadException(id, 0)
    }

    override suspend fun saveUpdates(input: CreationInput): Result<Unit> =
        runCatching {
            // Only the non-null fields are written, each by a separate DAO call. If one call
            // throws, the later updates are skipped, and the earlier ones are not undone here.
            with(input) {
                sportType?.let {
                    solriZoDao.updateSportType(
                        routeId = completionId,
                        sportType = it,
                    )
                }
                title?.let {
                    solriZoDao.updateTitle(
                        routeId = completionId,
                        title = it,
                    )
                }
                description?.let {
                    solriZoDao.updateDescription(
                        routeId = completionId,
                        description = it,
                    )
                }

                // A null photo list leaves the photos untouched. A non-null list, even an empty
                // one, is handed to `replacePhotos`.
                photoUris?.map {
                    SolriZoPhotoEntity(it, 0L, completionId)
                }?.let {
                    solriZoPhotoDao.replacePhotos(completionId, it)
                }
            }
        }

    /** The dispatcher the completion writes run on. */
    val scope: CoroutineDispatcher
        get() = dispatcher

    /**
     * Marks the completion [completionId] as being synchronised and queues the worker that sends
     * it.
     */
    suspend fun finishCompletion(completionId: Long): Operation =
        CompletionWorkScheduler(this, completionId).schedule()

    /**
     * Checks each photo's URI through the content resolver and keeps only those confirmed to
     * exist.
     */
    suspend fun SolriZoWithPhotosEntity.removeMissingPhotos(): SolriZoWithPhotosEntity {
        // A photo counts as missing when its document can't be found through the content resolver.
        val photosForDelete = photos.filter { photo ->
            val uri = Uri.parse(photo.uri)
            val contentResolver = context.contentResolver
            val projection = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
            var cursor: Cursor? = null
            // The result is `true` when the query returns rows, `false` when it returns zero rows,
            // and `null` when the cursor is null or the query throws.
            val fileExists: Boolean? = try {
                cursor = contentResolver.query(uri, projection, null, null, null)
                cursor?.count?.let { count -> count > 0 }
            } catch (e: Exception) {
                e.toString()
                null
            } finally {
                // Closing in `finally` releases the cursor even when counting throws.
                cursor?.close()
            }

            // Only a confirmed `true` keeps a photo, so both `false` and `null` mark it for
            // deletion.
            fileExists != true
        }

        // The stored rows are removed as well, so the missing photos won't appear on later reads.
        solriZoPhotoDao.deleteAll(photosForDelete)

        val updatedPhotos = photos - photosForDelete

        // Returns a new entity with the same completion and the remaining photos. The receiver
        // passed in is left unchanged.
        return SolriZoWithPhotosEntity(
            solriZoEntity,
            updatedPhotos,
        )
    }
}
