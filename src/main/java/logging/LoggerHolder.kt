package logging

import timber.log.Timber

/** The app's logger: every call goes to the planted Timber trees. */
object LoggerHolder {
    @JvmField
    val logger: Timber.Forest = Timber.Forest
}
