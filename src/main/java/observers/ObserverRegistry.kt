package observers

import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app-wide list of navigation observers (the maps NavigationViewModel's stores). Each one is
 * attached to the navigation engine in use, now if there is one, else as soon as one is attached,
 * and detached when it is unregistered or the engine goes away.
 */
object ObserverRegistry {

    private val observers = CopyOnWriteArraySet<MapboxNavigationObserver>()

    @Volatile
    private var current: MapboxNavigation? = null

    @JvmStatic
    fun register(observer: MapboxNavigationObserver) {
        if (observers.add(observer)) current?.registerObserver(observer)
    }

    @JvmStatic
    fun unregister(observer: MapboxNavigationObserver) {
        if (observers.remove(observer)) current?.unregisterObserver(observer)
    }

    /** Makes [navigation] the engine in use: the registered observers move over to it. */
    @JvmStatic
    @Synchronized
    fun attach(navigation: MapboxNavigation) {
        if (current === navigation) return
        current?.let { detach(it) }
        current = navigation
        observers.forEach { navigation.registerObserver(it) }
    }

    /** [navigation] is no longer in use: the registered observers are detached from it. */
    @JvmStatic
    @Synchronized
    fun detach(navigation: MapboxNavigation) {
        if (current !== navigation) return
        observers.forEach { navigation.unregisterObserver(it) }
        current = null
    }
}
