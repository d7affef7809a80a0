package log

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
    }
}
