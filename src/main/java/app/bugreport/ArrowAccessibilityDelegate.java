/*
 * Supplies the accessibility text for the bottom sheet arrow and the add-attachment control,
 * chosen by a mode fixed at construction. Each case first lets the base class fill the node, then
 * sets one field to a string localized through the owning fragment.
 */
package app.bugreport;

import android.view.View;

import com.instabug.bug.R;

import nodeinfo.NodeInfo;
import viewsupport.AccessibilityDelegateBase;

public final class ArrowAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * 0 gives the collapse label and 1 the expand label; any other value sets the add-attachment
     * content description instead of a label.
     */
    public final int mode;
    public final BugReportFragment fragment;

    public ArrowAccessibilityDelegate(BugReportFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setLabelText(fragment.getLocalizedString(R.string.ibg_bug_report_arrow_handler_collapse_description));
                break;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setLabelText(fragment.getLocalizedString(R.string.ibg_bug_report_arrow_handler_expand_description));
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(fragment.getLocalizedString(R.string.ibg_bug_report_add_attachment_content_description));
        }

    }
}
