package app.session2

import app.session.sync.SessionRateFilter

/**
 * Returns a new SessionRateFilter, built without arguments, on each call.
 */
class StorageFactory : () -> SessionRateFilter {
    override fun invoke(): SessionRateFilter {
        return SessionRateFilter()
    }
}
