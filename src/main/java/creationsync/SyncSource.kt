package creationsync

/**
 * The creations store that the completed-creation upload reports to.
 */
interface SyncSource {

    /** Called once the completion [completionId], recorded in session [sessionId], is uploaded. */
    suspend fun syncRunFinished(completionId: Long, sessionId: Long?)
}
