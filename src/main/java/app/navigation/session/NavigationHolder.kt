package app.navigation.session

import com.mapbox.navigation.core.MapboxNavigation

/**
 * The navigation in use app-wide: the last NavigationSession made (the DI root makes one, case
 * 50), whose engine runs the trip.
 */
internal class NavigationHolder private constructor(private val session: NavigationSession?) {

    fun navigation() = Engine(session?.navigation)

    class Engine(val mapboxNavigation: MapboxNavigation?)

    companion object {
        @Volatile
        var current: NavigationSession? = null

        fun get() = NavigationHolder(current)
    }
}
