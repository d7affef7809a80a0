/*
 * Each call returns the CacheStore object, typed only as Any.
 */
package app.session.sync

import app.session.data.CacheStore

internal object CacheProvider : () -> Any {
    override fun invoke(): Any = CacheStore
}
