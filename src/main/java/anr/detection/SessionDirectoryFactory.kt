/*
 * Wraps the service locator's session cache directory in a new SessionFileCacheDirectory on each
 * call.
 */
package anr.detection

import app.di4.ServiceLocator

internal object SessionDirectoryFactory : () -> SessionFileCacheDirectory {

    override fun invoke(): SessionFileCacheDirectory =
        SessionFileCacheDirectory(ServiceLocator.sessionCacheDirectory())
}
