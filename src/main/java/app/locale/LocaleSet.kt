/*
 * Copies the configured locales into a set, dropping duplicates, then builds a LocaleMapping for
 * each of the three caches, keyed by an id-0 LocaleMapper over that cache.
 */
package app.locale

import java.util.Locale

internal class LocaleSet(config: LocaleConfig) {
    val localeList: Set<Locale> = config.localeList.toSet()

    /**
     * localeList is declared above, so it is already set before this is handed out.
     */
    init {
        val cacheKey1 = LocaleMapper(id = 0, config.primaryCache)
        LocaleMapping(cacheKey1, config.primaryCache, this, config.primaryCache, config.primaryCache, config.primaryCache)

        val cacheKey2 = LocaleMapper(id = 0, config.secondaryCache)
        LocaleMapping(cacheKey2, config.secondaryCache, this, config.secondaryCache, config.secondaryCache, config.secondaryCache)

        val cacheKey3 = LocaleMapper(id = 0, config.tertiaryCache)
        LocaleMapping(cacheKey3, config.tertiaryCache, this, config.tertiaryCache, config.tertiaryCache, config.tertiaryCache)
    }
}
