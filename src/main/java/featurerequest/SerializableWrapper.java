/*
 * Subclass of AnnouncementBase that only passes a BaseView to its constructor.
 */
package featurerequest;

import announcement.AnnouncementBase;

import onboarding.data.BaseView;

public final class SerializableWrapper extends AnnouncementBase {

    public SerializableWrapper(BaseView baseView) {
        super(baseView);
    }
}
