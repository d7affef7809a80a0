/*
 * Turns tap and long-press gestures on an announcement view into a call to the hosting activity's
 * O method with the current announcement. The view is read from the inherited viewReference as a
 * WeakReference, so once it is cleared both gestures do nothing. The other gesture callbacks are
 * empty.
 */
package app.announcement.ui;

import android.view.GestureDetector;

import base.BaseView;

import gesture.ClickCallback;
import gesture.TouchCallback;

import java.lang.ref.WeakReference;

import presenter.BasePresenter;

public final class AnnouncementGestureHandler extends BasePresenter implements TouchCallback, ClickCallback {

    public GestureDetector gestureDetector;

    public AnnouncementGestureHandler(BaseView view) {
        super(view);
    }

    @Override
    public void onTap() {
        AnnouncementView view = (AnnouncementView) ((WeakReference) viewReference).get();
        if (view != null) {
            // The view must also be an AnnouncementBase, or this cast throws; its activity and
            // announcement are each null-checked before use.
            AnnouncementBase AnnouncementBase = (AnnouncementBase)  view ;
            if (AnnouncementBase.activity != null && AnnouncementBase.announcement != null) {
                AnnouncementBase.activity.O(AnnouncementBase.announcement);
            }
        }
    }

    @Override
    public void onDown() {}

    @Override
    public void onShowPress() {}

    /**
     * A long press does exactly what a tap does.
     */
    @Override
    public void onLongPress() {
        AnnouncementView view = (AnnouncementView) ((WeakReference) viewReference).get();
        if (view != null) {
            AnnouncementBase AnnouncementBase = (AnnouncementBase)  view ;
            if (AnnouncementBase.activity != null && AnnouncementBase.announcement != null) {
                AnnouncementBase.activity.O(AnnouncementBase.announcement);
            }
        }
    }

    @Override
    public void onSingleTapUp() {

    }

    @Override
    public void onScroll() {

    }
}
