package app.navigation.event

/** What happens to the trip, as the navigation session reports it to its collectors. */
enum class NavigationEvent {
    START_NAVIGATION,
    OUT_OF_ROUTE,
    SESSION_COMPLETED,
    STOP_NAVIGATION,
    STOP_NAVIGATION_WITH_TSS_CALL,
}
