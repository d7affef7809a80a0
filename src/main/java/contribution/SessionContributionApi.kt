package contribution

import app.activity2.SportActivityWithLocations

/**
 * Reads the sessions the tracker recorded, for the creation uploads.
 */
interface SessionContributionApi {

    /** The recorded session [sessionId] with its locations, or null when the tracker has none. */
    suspend fun fetchCachedSession(sessionId: Long): SportActivityWithLocations?
}
