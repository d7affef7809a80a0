/*
 * AnnouncementBase subclass holding a mutable Android Configuration and a static instance slot.
 * The int argument goes straight to the base constructor.
 */
package core.config;

import android.content.res.Configuration;

import announcement.AnnouncementBase;

public final class ConfigurationHolder extends AnnouncementBase {

    public static ConfigurationHolder instance;
    public Configuration configuration;

    public ConfigurationHolder(int i) {
        super(i);
    }
}
