/*
 * Provides one eagerly created AnnouncementBase instance, built by passing 7 to the base
 * constructor.
 */
package core.config;

import announcement.AnnouncementBase;

public final class FixedSizeHolder extends AnnouncementBase {

    public static final FixedSizeHolder INSTANCE = new FixedSizeHolder(7);

    public FixedSizeHolder(int i) {
        super(i);
    }
}
