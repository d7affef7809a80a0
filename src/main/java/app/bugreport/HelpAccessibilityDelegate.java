/*
 * Sets accessibility text for two kinds of host, selected by mode. Mode 0 treats the owner as a
 * BugReportFragment and the data as a ready String description, and adds action 16 labelled with
 * the localized visual-steps disclaimer text. Any other mode treats the owner as a
 * HelpItemsProvider and the data as a DialogItem, and maps the item's key to a fixed English
 * description.
 */
package app.bugreport;

import android.view.View;

import com.instabug.bug.R;

import java.io.Serializable;

import app.chat.ui2.HelpItemsProvider;
import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;
import app.prompt2.DialogItem;
import viewsupport.AccessibilityDelegateBase;

public final class HelpAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int mode;
    public final Object owner;
    /**
     * Its type must match the mode, or the casts below throw ClassCastException.
     */
    public final Serializable data;

    public HelpAccessibilityDelegate(Object owner, Serializable data, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription((String) this.data);
                info.addAction(new NodeAction(16, ((BugReportFragment) this.owner).getLocalizedString(R.string.ibg_bug_report_visual_steps_disclaimer_action_description)));
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);

                HelpItemsProvider provider = (HelpItemsProvider) this.owner;
                DialogItem item = (DialogItem) this.data;

                provider.getClass();
                int itemKey = item.itemKey;
                String string = "";

                // Keys 0, 1 and 5 insert the app name, key 3 has fixed text, and any other key
                // leaves an empty description. For example, key 5 gives "Request a new feature for
                // " followed by the app name.
                if (itemKey == 0) {
                    string = String.format("Something in %s is broken or doesn't work as expected", HelpItemsProvider.getAppName());

                } else if (itemKey == 1) {
                    string = String.format("New ideas or enhancements for %s", HelpItemsProvider.getAppName());

                } else if (itemKey != 3) {
                    if (itemKey == 5) {
                        string = String.format("Request a new feature for %s", HelpItemsProvider.getAppName());
                    }

                } else {
                    string = "Help, support and other inquiries";
                }

                info.setContentDescription(string);
                return;
        }

    }
}
