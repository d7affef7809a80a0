/*
 * Wraps one SettingsRepository in a final field named offers and accepts null without a check.
 */
package app.catalog;

import app.prefs3.SettingsRepository;

public final class OffersHolder {
    public final SettingsRepository offers;

    public OffersHolder(SettingsRepository settingsRepository) {
        this.offers = settingsRepository;
    }
}
