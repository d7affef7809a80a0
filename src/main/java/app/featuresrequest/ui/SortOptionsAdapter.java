/*
 * Supplies spinner rows for sort options. The closed spinner shows the option text, and the open
 * list shows a radio button per option, checked for selectedIndex. SortSpinnerListener updates
 * selectedIndex on each choice, so the next drop-down render marks the new option.
 */
package app.featuresrequest.ui;

import analytics.AppUtils;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

import java.util.ArrayList;

public final class SortOptionsAdapter extends ArrayAdapter {

    public final Context context;
    public final int itemLayoutRes;
    public final int dropDownLayoutRes;
    public final ArrayList items;
    /**
     * Starts at 0, so the first option shows as checked until a selection arrives.
     */
    public int selectedIndex;

    public SortOptionsAdapter(ContextThemeWrapper contextThemeWrapper, int itemLayoutRes, int dropDownLayoutRes, ArrayList arrayList) {
        super(contextThemeWrapper, itemLayoutRes, arrayList);
        this.context = contextThemeWrapper;
        this.itemLayoutRes = itemLayoutRes;
        this.dropDownLayoutRes = dropDownLayoutRes;
        this.items = arrayList;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        AppUtils.requireNonNullParameter(viewGroup, "parent");
        // A recycled row is reused as is; only a null row triggers inflation of the drop-down
        // layout.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(this.dropDownLayoutRes, viewGroup, false);
        }
        if (view != null) {
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.spinnerDropDownItemRadioButton);
            if (radioButton != null) {
                // Items must be CharSequences, since each entry is cast before being set as text.
                radioButton.setText((CharSequence) this.items.get(i));
                radioButton.setChecked(i == this.selectedIndex);
            }
        }
        // Falls back to the base adapter's row only if inflation returned null.
        if (view == null) {
            view = super.getView(i, null, viewGroup);
            AppUtils.requireNotNullWithMessage(view, "super.getView(position, null, parent)");
        }
        return view;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = null;
        AppUtils.requireNonNullParameter(viewGroup, "parent");
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(this.itemLayoutRes, viewGroup, false);
        }
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.spinnerItemTextView);
        }
        // If the layout lacks spinnerItemTextView, the row is returned without text.
        if (textView != null) {
            textView.setText((CharSequence) this.items.get(i));
        }
        if (view == null) {
            view = super.getView(i, null, viewGroup);
            AppUtils.requireNotNullWithMessage(view, "super.getView(position, null, parent)");
        }
        return view;
    }
}
