package privateprefs

import android.content.Context
import storage.PreferencesStorage

/** Plain app-private preferences, used where encrypted preferences cannot be created. */
class PrivatePreferencesStorage(context: Context) : PreferencesStorage {
    private val preferences = context.getSharedPreferences("SecureAuthState", Context.MODE_PRIVATE)

    override fun getString(key: String): String? = preferences.getString(key, null)
}
