package encrypted

import android.content.SharedPreferences
import storage.PreferencesStorage

/** Preferences kept encrypted on the device ([encryptedSharedPreferences] is set by its creator). */
class EncryptedPreferencesStorage : PreferencesStorage {
    lateinit var encryptedSharedPreferences: SharedPreferences

    override fun getString(key: String): String? = encryptedSharedPreferences.getString(key, null)
}
