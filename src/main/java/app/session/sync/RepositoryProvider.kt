/*
 * Each call returns the SessionRepositoryImpl object, typed only as Any.
 */
package app.session.sync

import app.session.data.SessionRepositoryImpl

internal object RepositoryProvider : () -> Any {
    override fun invoke(): Any = SessionRepositoryImpl
}
