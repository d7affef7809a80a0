package glancewidgets

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.io.IOException

/**
 * Stores a widget's failed load in its state: [loggedKey] says whether a member is still signed in
 * (the member backend answers 401 when none is), [errorKey] keeps the failure.
 */
internal fun MutablePreferences.storeLoadFailure(error: Throwable, loggedKey: Preferences.Key<String>, errorKey: Preferences.Key<String>) {
    val signedOut = error is IOException && error.message.orEmpty().contains("answered 401")
    this[loggedKey] = (!signedOut).toString()
    this[errorKey] = error.message ?: error.toString()
}
