/*
 * Zero-argument factory that returns a new IncidentSessionHelper on every call.
 */
package app.di4

import incidents.session.IncidentSessionHelper

internal object IncidentSessionHelperProvider : () -> Any? {
    override fun invoke(): Any {
        return IncidentSessionHelper()
    }
}
