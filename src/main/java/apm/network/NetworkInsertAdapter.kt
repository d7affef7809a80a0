package apm.network

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.creation.SqliteCreationDataSource
import solrizo.SolriZoEntity

/**
 * Insertion adapter of a DAO, the table picked by [type]. Type 7 inserts a [SolriZoEntity] into
 * `creation_completion` of [dao]'s database; an id of 0 lets the database make the key.
 */
class NetworkInsertAdapter(
    val dao: SqliteCreationDataSource,
    database: RoomDatabase,
    val type: Int
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (type) {
        7 -> "INSERT OR ABORT INTO `creation_completion` (`id`,`sessionId`,`creation_date`,`sport_type`,`title`,`description`,`duration`,`length_in_meters`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("No insert statement for type $type")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val completion = entity as SolriZoEntity
        // A session's completion comes keyed by its session id and no sessionId
        // (SolriZoRepository.saveCompletion), a server's draft with no key (insertCompletion): both
        // take a generated key, the session's id goes to sessionId, so the two can't take one key.
        val sessionId = completion.sessionId ?: completion.id.takeIf { it != 0L }
        if (completion.sessionId == null) statement.bindNull(1) else statement.bindLong(1, completion.id)
        if (sessionId == null) statement.bindNull(2) else statement.bindLong(2, sessionId)
        val creationDate = dao.photoCache.fromInstant(completion.creationDate)
        if (creationDate == null) statement.bindNull(3) else statement.bindString(3, creationDate)
        val sportType = completion.sportType
        if (sportType == null) statement.bindNull(4) else statement.bindString(4, dao.sportTypeToString(sportType))
        val title = completion.title
        if (title == null) statement.bindNull(5) else statement.bindString(5, title)
        val description = completion.description
        if (description == null) statement.bindNull(6) else statement.bindString(6, description)
        val duration = dao.photoPool.fromDuration(completion.duration)
        if (duration == null) statement.bindNull(7) else statement.bindString(7, duration)
        statement.bindLong(8, completion.lengthInMeters.toLong())
        statement.bindString(9, dao.stateToString(completion.state))
    }
}
