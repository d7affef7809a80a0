/*
 * AnnouncementBase subclass exposing two lazily created shared objects, each built by passing 5 to
 * the base constructor.
 */
package core.config;

import announcement.AnnouncementBase;

public final class TertiaryPoolHolder extends AnnouncementBase {

    public static TertiaryPoolHolder instance;
    public static TertiaryPoolHolder secondaryInstance;

    /**
     * Synchronized, so concurrent first calls still produce only one object.
     */
    public static synchronized TertiaryPoolHolder getInstance() {
        if (instance == null) {
            instance = new TertiaryPoolHolder(5);
        }
        return instance;
    }

    /**
     * Fills its own static slot, so it returns a different object from the one returned by
     * getInstance.
     */
    public static TertiaryPoolHolder getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new TertiaryPoolHolder(5);
        }
        return secondaryInstance;
    }

    public TertiaryPoolHolder(int i) {
        super(i);
    }
}
