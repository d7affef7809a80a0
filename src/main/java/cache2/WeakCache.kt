/*
 * Caches instances by name behind weak references, so entries lapse once nothing else holds them,
 * and recreates the CachedService on demand. Item and Session are each built once, lazily, through
 * the factory objects.
 */
package cache2

import xt.CachedService
import yt.Item
import yt.Session
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

object WeakCache {

    @JvmField
    val weakCache = LinkedHashMap<String, WeakReference<Any?>>()

    @JvmField
    val itemFactoryLazy: Lazy<Item> = lazy(ItemFactory)

    @JvmField
    val sessionFactoryLazy: Lazy<Session> = lazy(SessionFactory)

    // Returns the still-reachable instance stored under the name, or null.
    @JvmStatic
    fun getCached(name: String): Any? {
        if (weakCache.containsKey(name) && weakCache[name] != null) {
            if (weakCache[name]!!.get() != null) {
                return weakCache[name]!!.get()
            }
        }
        return null
    }

    @JvmStatic
    fun getOrCreateService(): CachedService {
        // The class's toString text serves as the cache key.
        val id = CachedService::class.toString()
        var target = getCached(id)
        if (target == null) {
            target = CachedService()
            // Only a weak reference is stored, so the service can be collected once callers drop
            // it.
            weakCache[id] = WeakReference(target)
        }
        return target as CachedService
    }
}
