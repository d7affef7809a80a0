package app.creation

import solrizo.SolriZoEntity
import solrizo.SolriZoStatus
import solrizo.SolriZoWithPhotosEntity
import solrizo.SportType

/**
 * Reads and writes the creation completions of the `creation_completion` table. The database
 * implementation is [SqliteCreationDataSource].
 */
interface CreationDataSource {

    /** Inserts the completion and returns its row id. */
    suspend fun saveSolriZo(solriZoEntity: SolriZoEntity): Long

    /** The completion with this id and its photos, or null when there is none. */
    suspend fun getById(id: Long): SolriZoWithPhotosEntity?

    suspend fun updateSportType(routeId: Long, sportType: SportType)

    suspend fun updateTitle(routeId: Long, title: String)

    suspend fun updateDescription(routeId: Long, description: String)

    /** Writes the sync state of the completion named by [status]. */
    suspend fun upsertCompletion(status: SolriZoStatus)
}
