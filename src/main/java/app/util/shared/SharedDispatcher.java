/*
 * Shared single instance, built by passing 6 to the AnnouncementBase constructor.
 */
package app.util.shared;

import presentation.AnnouncementBase;

public final class SharedDispatcher extends AnnouncementBase {
    public static final SharedDispatcher INSTANCE = new SharedDispatcher(6);

    public SharedDispatcher(int i) {
        super(i);
    }
}
