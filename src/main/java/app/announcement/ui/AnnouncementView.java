/*
 * Marker type for announcement views; it adds nothing to BaseView.
 */
package app.announcement.ui;

import base.BaseView;

public interface AnnouncementView extends BaseView {

}
