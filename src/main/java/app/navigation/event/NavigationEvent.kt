package app.navigation.event

/**
 * What happens to the trip, as the navigation session reports it to its collectors. NavigationTracker
 * tracks an [OFF_ROUTE] and repeats the off-route message until [BACK_ON_ROUTE] or the end of the trip.
 */
enum class NavigationEvent {
    OFF_ROUTE,
    BACK_ON_ROUTE,
    SESSION_COMPLETED,
    STOP_NAVIGATION,
    STOP_NAVIGATION_WITH_TSS_CALL,
}
