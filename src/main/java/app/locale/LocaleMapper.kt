/*
 * Maps a Locale to a per-locale object chosen by id: 0 reads the locale's entry from a
 * locale-keyed map held in source, and any other id calls source as a function and wraps its
 * result.
 */
package app.locale

import app.locale.store.LocaleStoreMap
import java.util.Locale

internal class LocaleMapper(
    private val id: Int,
    private val source: Any,
) : (Locale) -> Any? {
    override fun invoke(locale: Locale): Any? =
        when (id) {
            0 -> {
                val localeMap = source as Map<Locale, *>
                // A locale with no entry yields null here rather than throwing.
                val formatData = localeMap[locale] as Map<*, *>?
                val delegate = LocaleMapDelegate(formatData, localeMap, locale, localeMap, locale, localeMap, locale, localeMap, locale)
                val map by delegate
                // Reading the delegated property runs its getter once.
                map
                delegate
            }

            else -> LocaleStoreMap((source as (Locale) -> Any?)(locale) as LocaleBundle)
        }
}
