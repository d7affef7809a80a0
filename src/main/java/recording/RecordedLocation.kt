package recording

/**
 * One recorded point of a session's trace: position, altitude in metres and accuracy in metres,
 * with the session and record it comes from and the time it was taken.
 */
data class RecordedLocation(
    val latitude: Double,
    val longitude: Double,
    val altitude: Int,
    val accuracy: Float,
    val sessionId: Long,
    val recordId: Long,
    val timestamp: Long,
)
