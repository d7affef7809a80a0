/*
 * Exposes three rating settings, each read through StorageFactory.createSetting under its own
 * storage key and falling back to its default when nothing is stored.
 */
package app.config

import app.di.factories.StorageFactory

internal object RatingConfig : RatingConfigContract {

    override val isEnabled: Boolean by StorageFactory.createSetting(
        defaultValue = false,
        keyAlias = "rating_dialog_detection"
    )

    val isCustomStoreRateApiEnabled: Boolean by StorageFactory.createSetting(
        defaultValue = false,
        keyAlias = "custom_store_rate_api_enabled"
    )

    /**
     * The default of 10000 is converted to Long so that it matches the type of the delegated
     * property.
     */
    val allowedIntervalBeforeRedirection: Long by StorageFactory.createSetting(
        defaultValue = 10000.toLong(),
        keyAlias = "allowed_interval_before_redirection"
    )

}
