package com.torrodex.maps.navigation.model

/** Where the trip stands, as the navigation session reads the engine's progress and off-route state. */
enum class NavigationState {
    INITIALIZED,
    TRACKING,
    OFF_ROUTE,
    COMPLETE,
    UNCERTAIN,
}
