package app.sync

import app.creation.CreationWriter
import app.creation.SqliteCreationDataSource
import androidx.room.CoroutinesRoom

class PendingSyncRunner(
    private val dependencies: SolriZoRepository,
    private val pendingIds: List<Long>
) {
    /**
     * Runs the pending-sync write for the given [pendingIds].
     *
     * It runs in a single database transaction.
     */
    suspend fun runSync() {
        // Throws ClassCastException unless the DAO is a SqliteCreationDataSource, whose database
        // hosts the transaction wrapping the write.
        val creationDao = dependencies.solriZoDao as SqliteCreationDataSource
        CoroutinesRoom.execute(
            creationDao.database, true,
            CreationWriter(0, creationDao, pendingIds)
        )
    }
}
