/*
 * AnnouncementBase subclass exposing two lazily created shared objects, each built by passing 5 to
 * the base constructor.
 */
package core.config;

import announcement.AnnouncementBase;

public final class QuaternaryPoolHolder extends AnnouncementBase {

    public static QuaternaryPoolHolder instance;
    public static QuaternaryPoolHolder secondaryInstance;

    /**
     * Synchronized, so concurrent first calls still produce only one object.
     */
    public static synchronized QuaternaryPoolHolder getInstance() {
        if (instance == null) {
            instance = new QuaternaryPoolHolder(5);
        }
        return instance;
    }

    /**
     * Fills its own static slot, so it returns a different object from the one returned by
     * getInstance.
     */
    public static QuaternaryPoolHolder getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new QuaternaryPoolHolder(5);
        }
        return secondaryInstance;
    }

    public QuaternaryPoolHolder(int i) {
        super(i);
    }
}
