/*
 * A single shared AnnouncementBase instance, built with 7, that other code posts to.
 */
package tokens;

import announcements.AnnouncementBase;

public final class DefaultConfig extends AnnouncementBase {
    public static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig(7);

    public DefaultConfig(int i) {
        super(i);
    }
}
