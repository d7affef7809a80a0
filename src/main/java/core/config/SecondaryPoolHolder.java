/*
 * AnnouncementBase subclass exposing two lazily created shared objects, each built by passing 5 to
 * the base constructor.
 */
package core.config;

import announcement.AnnouncementBase;

public final class SecondaryPoolHolder extends AnnouncementBase {

    public static SecondaryPoolHolder instance;
    public static SecondaryPoolHolder secondaryInstance;

    /**
     * Synchronized, so concurrent first calls still produce only one object.
     */
    public static synchronized SecondaryPoolHolder getInstance() {
        if (instance == null) {
            instance = new SecondaryPoolHolder(5);
        }
        return instance;
    }

    /**
     * Fills its own static slot, so it returns a different object from the one returned by
     * getInstance.
     */
    public static SecondaryPoolHolder getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new SecondaryPoolHolder(5);
        }
        return secondaryInstance;
    }

    public SecondaryPoolHolder(int i) {
        super(i);
    }
}
