package app.di.factories

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PreferenceProperty
import app.prefs.PrefsReader
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's storage locator: its named preference files (opened through the served SDK's
 * service locator) and preference-backed settings in the "instabug" file.
 */
object StorageFactory {
    private const val CORE_PREFS = "instabug"

    /** The named preference file, or null when it cannot be opened. */
    @JvmStatic
    fun getPreferences(context: Context, name: String): PrefsReader? =
        CoreServiceLocator.getInstabugSharedPreferences(context, name)?.let { PrefsReader(it) }

    @JvmStatic
    fun getStorage(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    @JvmStatic
    fun createReader(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    @JvmStatic
    fun createPrefs(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    @JvmStatic
    fun openPrefs(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    @JvmStatic
    fun getPrefs(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    @JvmStatic
    fun create(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    @JvmStatic
    fun createPreferences(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    /** A setting stored under keyAlias in the "instabug" file, defaultValue until one is stored. */
    @JvmStatic
    fun <T> createSetting(defaultValue: T, keyAlias: String): ReadWriteProperty<Any?, T> =
        TypedPreference(CorePreference(keyAlias, defaultValue))

    @JvmStatic
    fun <T> preference(defaultValue: T, key: String): ReadWriteProperty<Any?, T> =
        TypedPreference(CorePreference(key, defaultValue))

    private class CorePreference(key: String, defaultValue: Any?) : PreferenceProperty(key, defaultValue) {
        override fun getPreferences(): SharedPreferences? =
            Instabug.getApplicationContext()?.let { getPreferences(it, CORE_PREFS) }
    }

    private class TypedPreference<T>(private val property: PreferenceProperty) : ReadWriteProperty<Any?, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            this.property.getValue(thisRef, property) as T

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.property.setValue(thisRef, property, value)
        }
    }
}
