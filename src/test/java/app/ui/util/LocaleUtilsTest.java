/*
 * Checks how LocaleUtils.resolveLanguageTag turns a Locale into a tag. A listed country keeps
 * language and country, and an unlisted one falls back to the language's first listed country. A
 * language without countries gives the language alone. Both Norwegian codes give nb-NO, and an
 * unknown language gives default.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

public class LocaleUtilsTest {

    @Test
    public void listedCountryGivesLanguageAndCountry() {
        assertEquals("pt-BR", LocaleUtils.resolveLanguageTag(new Locale("pt", "BR")));
    }

    @Test
    public void unlistedCountryFallsBackToTheFirstListedCountry() {
        assertEquals("pt-PT", LocaleUtils.resolveLanguageTag(new Locale("pt", "US")));
        assertEquals("zh-CN", LocaleUtils.resolveLanguageTag(new Locale("zh", "SG")));
    }

    @Test
    public void languageWithoutCountriesStandsAlone() {
        assertEquals("de", LocaleUtils.resolveLanguageTag(new Locale("de", "AT")));
    }

    @Test
    public void norwegianGivesBokmalNorway() {
        assertEquals("nb-NO", LocaleUtils.resolveLanguageTag(new Locale("no", "NO")));
        assertEquals("nb-NO", LocaleUtils.resolveLanguageTag(new Locale("nb", "")));
    }

    @Test
    public void unsupportedLanguageGivesDefault() {
        assertEquals("default", LocaleUtils.resolveLanguageTag(new Locale("xx", "YY")));
    }
}
