/*
 * Marker interface for a screenshot view, adding nothing to BaseView.
 */
package app.ui8;

import views.BaseView;

public interface ScreenshotView
    extends BaseView
{
}
