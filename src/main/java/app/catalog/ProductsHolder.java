/*
 * Wraps one SettingsRepository in a final field named products and accepts null without a check.
 */
package app.catalog;

import app.prefs3.SettingsRepository;

public final class ProductsHolder {
    public final SettingsRepository products;

    public ProductsHolder(SettingsRepository settingsRepository) {
        this.products = settingsRepository;
    }
}
