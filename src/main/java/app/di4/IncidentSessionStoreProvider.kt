/*
 * Zero-argument factory that returns a new IncidentSessionStore on every call.
 */
package app.di4

import incidents.session.IncidentSessionStore

internal object IncidentSessionStoreProvider : () -> Any? {
    override fun invoke(): Any {
        return IncidentSessionStore()
    }
}
