/*
 * Maps a Locale to a language tag using two tables built once in the static initializer. The first
 * is a map from language to known countries. The second is a small set of codes that collapse to
 * one fixed tag. Unlisted languages give "default", and languages with an empty country list are
 * returned bare. Only the few languages with countries gain a suffix, taken from the locale when
 * it matches, or else the first listed country.
 */
package app.ui.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Resolves the supported language tag for a locale, or "default".
 */
public final class LocaleUtils {

    /**
     * Keys are the supported language codes. Values come from getCountriesFor, so only "ca", "pt"
     * and "zh" hold a non-empty list; every other key holds an immutable empty list.
     */
    public static final HashMap countriesByLanguage;
    public static final HashSet fallbackLanguages;

    static {
        // To add a language, put it here. If it needs country variants, getCountriesFor must list
        // them too; otherwise it resolves to its bare code.
        HashMap countries = new HashMap();
        countriesByLanguage = countries;
        countries.put("en", getCountriesFor("en"));
        countriesByLanguage.put("ar", getCountriesFor("ar"));
        countriesByLanguage.put("cs", getCountriesFor("cs"));
        countriesByLanguage.put("da", getCountriesFor("da"));
        countriesByLanguage.put("de", getCountriesFor("de"));
        countriesByLanguage.put("es", getCountriesFor("es"));
        countriesByLanguage.put("fr", getCountriesFor("fr"));
        countriesByLanguage.put("it", getCountriesFor("it"));
        countriesByLanguage.put("ja", getCountriesFor("ja"));
        countriesByLanguage.put("ko", getCountriesFor("ko"));
        countriesByLanguage.put("nl", getCountriesFor("nl"));
        countriesByLanguage.put("no", getCountriesFor("no"));
        countriesByLanguage.put("pl", getCountriesFor("pl"));
        countriesByLanguage.put("pt", getCountriesFor("pt"));
        countriesByLanguage.put("ru", getCountriesFor("ru"));
        countriesByLanguage.put("sk", getCountriesFor("sk"));
        countriesByLanguage.put("sv", getCountriesFor("sv"));
        countriesByLanguage.put("tr", getCountriesFor("tr"));
        countriesByLanguage.put("zh", getCountriesFor("zh"));
        countriesByLanguage.put("fi", getCountriesFor("fi"));
        countriesByLanguage.put("az", getCountriesFor("az"));
        countriesByLanguage.put("hu", getCountriesFor("hu"));
        countriesByLanguage.put("ca", getCountriesFor("ca"));
        // "no" is both a map key and in this set. Because resolveLanguageTag checks this set
        // first, the map entry never decides the result for "no".
        fallbackLanguages = new HashSet();
        fallbackLanguages.add("no");
        fallbackLanguages.add("nb");
    }

    /**
     * Examples: fr/FR gives "fr", pt/BR gives "pt-BR", pt/AO gives "pt-PT", nb/NO gives "nb-NO",
     * and el/GR gives "default". A null locale throws at getLanguage.
     */
    public static String resolveLanguageTag(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Any code that is in neither table stops here, whatever the country.
        if (!isSupportedLanguage(language)) {
            return "default";
        }
        if (isSupportedLanguage(language) && fallbackLanguages.contains(language)) {
            // Both codes give "nb-NO" regardless of country, so no/NO and nb with an empty country
            // end alike.
            if (language.equals("no") || language.equals("nb")) {
                language = "nb-NO";
            } else {
                language = "default";
            }
        } else {
            // languages without country variants are used as they are
            if (isSupportedLanguage(language) && isSupportedLanguage(language)) {
                List knownCountries = (List) countriesByLanguage.get(language);
                // Languages whose list is empty ignore the country. For example, de/AT returns
                // "de".
                if (knownCountries == null || knownCountries.isEmpty()) {
                    return language;
                }
            }
            List countries;
            // An exact country match keeps the locale's own country, e.g. zh/TW gives "zh-TW". The
            // match is case-sensitive against the uppercase entries.
            if (isSupportedLanguage(language) && isSupportedLanguage(language)
                    && (countries = (List) countriesByLanguage.get(language)) != null && countries.contains(country)) {
                language = language + "-" + country;
            } else if (isSupportedLanguage(language)) {
                if (isSupportedLanguage(language) && countriesByLanguage.get(language) != null && ((List) countriesByLanguage.get(language)).contains(country)) {
                    language = "default";
                } else {
                    // An unlisted country falls back to the first entry. For example, zh/HK gives
                    // "zh-CN", and ca with an empty country gives "ca-ES".
                    List countriesFor = getCountriesFor(language);
                    StringBuilder sb = new StringBuilder();
                    sb.append(language);
                    sb.append("-");
                    sb.append(countriesFor.size() > 0 ? (String) countriesFor.get(0) : "");
                    language = sb.toString();
                }
            } else {
                language = "default";
            }
        }
        return language;
    }

    /**
     * Returns a new mutable list for ca, pt and zh, and the shared empty list otherwise. Order
     * matters, because the first element is the fallback country.
     */
    public static List getCountriesFor(String language) {
        ArrayList arrayList = new ArrayList();
        switch (language) {
            case "ca":
                arrayList.add("ES");
                break;
            case "pt":
                arrayList.add("PT");
                arrayList.add("BR");
                break;
            case "zh":
                arrayList.add("CN");
                arrayList.add("TW");
                break;
            default:
                return Collections.emptyList();
        }
        return arrayList;
    }

    /**
     * True for any map key or set member, so "nb" counts as supported even though it has no map
     * entry.
     */
    public static boolean isSupportedLanguage(String language) {
        return countriesByLanguage.containsKey(language) || fallbackLanguages.contains(language);
    }
}
