package app.session

import app.tracking.entity.SessionWithEvents
import domain.StateHolderField
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The recorded sessions, read and removed through [dataSource].
 */
open class SessionRepositoryImpl(val dataSource: SessionDataSource) : StateHolderField

/**
 * Where the sessions are kept; its calls are made on [dispatcher].
 */
interface SessionDataSource {
    val dispatcher: CoroutineDispatcher

    /** The session [id] with its events, or null when there is none. */
    suspend fun getSession(id: Long): SessionWithEvents?

    suspend fun deleteSession(id: Long)
}
