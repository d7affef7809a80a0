/*
 * Like RepositoryProvider, each call returns the SessionRepositoryImpl object as Any.
 */
package app.session.sync

import app.session.data.SessionRepositoryImpl

internal object RepositoryProvider2 : () -> Any {
    override fun invoke(): Any = SessionRepositoryImpl
}
