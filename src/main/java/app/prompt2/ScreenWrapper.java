/*
 * Presenter for a prompt screen that passes the wrapped view unchanged to AnnouncementBase.
 */
package app.prompt2;

import app.ui.base.BaseView;
import app.ui.presenter.AnnouncementBase;

public final class ScreenWrapper extends AnnouncementBase {

    public ScreenWrapper(BaseView screen) {
        super(screen);
    }
}
