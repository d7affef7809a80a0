/*
 * Marks a title view as an accessibility heading and sets its label, chosen by mode.
 */
package app.bugreport;

import android.view.View;

import nodeinfo.NodeInfo;
import viewsupport.AccessibilityDelegateBase;

public final class TitleAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int mode;
    /**
     * A BugReportController in mode 0 and a String in any other mode.
     */
    public final Object value;

    public TitleAccessibilityDelegate(Object value, int mode) {
        super();
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                BugReportController presenter = (BugReportController) this.value;
                // With a null controller, the heading flag is still set but the label is left as
                // the base class filled it.
                if (presenter != null) {
                    info.setLabelText(presenter.getScreenTitle());
                }
                info.setHeading(true);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setLabelText((String) this.value);
                info.setHeading(true);
                break;
        }

    }
}
