package app.logging

import timber.log.Timber

/** The app's log lines, written to the planted Timber trees. */
object Logger {

    fun logMessage(message: String) {
        Timber.i(message)
    }

    fun logError(error: Throwable, message: String) {
        Timber.e(error, message)
    }
}
