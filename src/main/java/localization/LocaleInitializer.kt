package localization

import java.util.Locale

/**
 * Applies the saved app locale at start-up: when one was chosen, it becomes the default locale
 * of the process; otherwise the device locale stays.
 */
class LocaleInitializer(provider: LocaleProvider) {
    init {
        provider.savedLocales().firstOrNull()?.let { Locale.setDefault(it) }
    }
}
