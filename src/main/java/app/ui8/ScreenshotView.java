package app.ui8;

import com.instabug.library.core.ui.BaseContract;

/**
 * Marker interface that adds nothing beyond BaseView.
 */
public interface ScreenshotView
    extends BaseContract.View
{
}
