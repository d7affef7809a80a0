/*
 * Gives the app one shared logger whose methods all forward to Timber: log, logMessage and debug
 * write at debug level, info at info level, and the error, e and exception forms at error level.
 */
package logging

import timber.log.Timber

/** The app's logger: its lines go to the planted Timber trees. */
object LoggerHolder {
    @JvmField
    val logger: AppLogger = AppLogger()

    class AppLogger {
        fun log(message: String) {
            Timber.d(message)
        }

        fun logMessage(message: String) {
            Timber.d(message)
        }

        fun debug(message: String) {
            Timber.d(message)
        }

        // Logs only the throwable, at debug level, with no message.
        fun d(throwable: Throwable?) {
            Timber.d(throwable)
        }

        fun info(message: String) {
            Timber.i(message)
        }

        fun error(message: String) {
            Timber.e(message)
        }

        fun error(throwable: Throwable?, message: String) {
            Timber.e(throwable, message)
        }

        fun e(throwable: Throwable?, message: String) {
            Timber.e(throwable, message)
        }

        fun exception(throwable: Throwable?, message: String) {
            Timber.e(throwable, message)
        }
    }
}
