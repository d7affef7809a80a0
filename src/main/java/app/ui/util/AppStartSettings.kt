package app.ui.util

import app.di2.EnvironmentConstants
import app.fetch.Environment2

/**
 * The start settings the Application hands over in onCreate: the backend environment, whether the
 * monitoring SDK is set up, and the HTTP timeouts in milliseconds.
 *
 * AppHelpers.kt in this package (the inlined reporting SDK's helpers) is another version of this
 * class and stays out of the build.
 */
object AppHelpers {
    @JvmStatic var environment: Environment2 = EnvironmentConstants.defaultEnvironment

    @JvmStatic var monitoringEnabled: Boolean = false

    @JvmStatic var requestTimeoutMillis: Long = 10000L

    @JvmStatic var writeTimeoutMillis: Long = 10000L

    @JvmStatic var connectTimeoutMillis: Long = 10000L

    @JvmStatic var readTimeoutMillis: Long = 10000L
}
