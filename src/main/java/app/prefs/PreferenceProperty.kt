/*
 * Acts as a delegated property that caches one SharedPreferences value. It loads the value lazily
 * on first read and writes each assignment back with apply. The default's runtime type picks the
 * getter, while the assigned value's type picks the putter. Subclasses only supply the
 * preferences, which may be null; in that case the cache alone serves reads.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferenceProperty(val key: String, val defaultValue: Any?) : ReadWriteProperty<Any?, Any?> {
    @Volatile
    var cachedValue: Any? = defaultValue

    // The stored value is read from the preferences only on the first access.
    @Volatile
    var needsLoad = true

    abstract fun getPreferences(): SharedPreferences?

    open fun reset() {
        cachedValue = defaultValue
        getPreferences()?.also { it.edit()?.remove(key)?.apply() }
    }

    fun readFromPrefs(preferences: SharedPreferences): Any? {
        // A null or unsupported default throws here, so such a property fails on first read
        // whenever preferences exist.
        return when (val value = defaultValue) {
            is String -> preferences.getString(key, value)
            is Float -> preferences.getFloat(key, value)
            is Int -> preferences.getInt(key, value)
            is Long -> preferences.getLong(key, value)
            is Boolean -> preferences.getBoolean(key, value)
            is Set<*> -> preferences.getStringSet(key, value as Set<String>)
            else -> throw UnsupportedOperationException("can't persist non-primitive type")
        }
    }

    fun writeToPrefs(value: Any?) {
        getPreferences()?.edit()?.apply {
            // A value of any other type, including null, leaves the editor empty, yet apply still
            // runs.
            when (value) {
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Set<*> -> putStringSet(key, value as Set<String>)
            }
            apply()
        }
    }

    @Synchronized
    final override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        var prefValue: Any? = null
        // needsLoad is cleared before the read, so a throwing read is not retried, and a null
        // result keeps the current cache.
        if (needsLoad) {
            needsLoad = false
            val loaded = getPreferences()?.let { readFromPrefs(it) } ?: cachedValue
            if (loaded != null) {
                cachedValue = loaded
                prefValue = loaded
            }
        }
        return prefValue ?: cachedValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        synchronized(this) {
            // Marking the value as loaded stops a later get from overwriting it from storage. The
            // write itself runs outside the lock.
            this.needsLoad = false
            this.cachedValue = value
        }
        this.writeToPrefs(value)
    }
}
