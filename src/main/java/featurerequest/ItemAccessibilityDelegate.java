/*
 * Gives accessibility services the description of the form field at one list position, marked as
 * showing hint text.
 */
package featurerequest;

import android.view.View;

import form.FormField;

import java.util.List;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final List items;
    public final int position;

    public ItemAccessibilityDelegate(List items, int position) {
        super();
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        // The item is read at call time, so the list must still hold more than position entries,
        // and each entry must be a FormField.
        FormField item = (FormField) this.items.get(this.position);
        if (item != null) {
            String description = item.description;
            // Without a description the node keeps what the default initialization set.
            if (description != null) {
                nodeInfo.setText(description);
                nodeInfo.setShowingHintText(true);
            }

        }
    }
}
