/*
 * Holds one form row in a RecyclerView, picking out its edit box, title and any other child of a
 * LinearLayout root by type.
 */
package featurerequest;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FieldViewHolder extends RecyclerView.ViewHolder {

    public EditText editText;
    public TextView titleView;
    public View otherView;

    public FieldViewHolder(View view) {
        super(view);
        // Any other kind of root view leaves all three fields null.
        if (view instanceof LinearLayout) {
            LinearLayout viewGroup = (LinearLayout) view;
            // If several children share a kind, the last one wins.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof EditText) {
                    this.editText = (EditText) childAt;
                } else if (childAt instanceof TextView) {
                    this.titleView = (TextView) childAt;
                } else {
                    this.otherView = childAt;
                }
            }
        }
    }
}
