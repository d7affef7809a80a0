package app.guidance.model

/**
 * Where the navigation guidance stands on the followed route, as the navigation side reports it.
 */
enum class GuidanceStatus {
    INITIALIZED,
    UNCERTAIN,
    TRACKING,
    OFF_ROUTE,
    COMPLETE,
}
