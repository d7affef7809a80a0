/*
 * AnnouncementBase subclass with a lazily created shared instance, built with 5. It also declares
 * two further static slots.
 */
package core.config;

import announcement.AnnouncementBase;

public final class PrimaryPoolHolder extends AnnouncementBase {

    public static PrimaryPoolHolder instance;
    public static PrimaryPoolHolder secondaryInstance;
    public static PrimaryPoolHolder tertiaryInstance;

    /**
     * Synchronized, so concurrent first calls create a single object and every caller gets that
     * same one.
     */
    public static synchronized PrimaryPoolHolder getInstance() {
        if (instance == null) {
            instance = new PrimaryPoolHolder(5);
        }
        return instance;
    }

    public PrimaryPoolHolder(int i) {
        super(i);
    }
}
