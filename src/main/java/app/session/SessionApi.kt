package app.session

import app.activity2.SportActivity

/**
 * Reads the sessions the tracker recorded.
 */
interface SessionApi {

    /** The session [id], or null when the tracker has none. */
    suspend fun getSessionById(id: Long): SportActivity?
}
