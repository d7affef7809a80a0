package localization

import android.content.SharedPreferences
import java.util.Locale

/**
 * The app's chosen locales, kept in a private preferences file that [openPreferences] opens by
 * name (the Application passes its preferences opener). The locales are stored as language tags
 * under "Locales", the first one being the one in use.
 */
class LocaleProvider(private val openPreferences: (Any?) -> Any?) {

    val preferences: SharedPreferences by lazy { openPreferences(PREFERENCES_NAME) as SharedPreferences }

    /** The saved locales, first the one in use; empty while none was chosen. */
    fun savedLocales(): List<Locale> =
        preferences.getString(LOCALES_KEY, null)
            ?.split(',')
            ?.filter { it.isNotBlank() }
            ?.map { Locale.forLanguageTag(it) }
            .orEmpty()

    companion object {
        const val PREFERENCES_NAME = "app_locales"
        const val LOCALES_KEY = "Locales"
    }
}
