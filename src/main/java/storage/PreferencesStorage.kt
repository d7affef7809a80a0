package storage

/** A key-value store of strings kept on the device. */
interface PreferencesStorage {
    fun getString(key: String): String?
}
