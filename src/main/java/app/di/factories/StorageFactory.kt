package app.di.factories

import android.content.Context
import app.prefs.PrefsReader
import com.instabug.library.internal.servicelocator.CoreServiceLocator

/**
 * The SDK's storage locator: its named preference files, opened through the served SDK's
 * service locator.
 */
object StorageFactory {
    /** The named preference file, or null when it cannot be opened. */
    @JvmStatic
    fun getPreferences(context: Context, name: String): PrefsReader? =
        CoreServiceLocator.getInstabugSharedPreferences(context, name)?.let { PrefsReader(it) }

    @JvmStatic
    fun create(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    @JvmStatic
    fun createPreferences(context: Context, name: String): PrefsReader? = getPreferences(context, name)

    @JvmStatic
    fun createPrefs(context: Context, name: String): PrefsReader? = getPreferences(context, name)
}
