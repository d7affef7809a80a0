/*
 * Holds one consent row's root view plus four view handles that ListAdapter2 resolves through
 * getValue().
 */
package app.bugreport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import dispatch.Dispatcher;
import app.hiking.ui.CallKitHelper;

public final class ConsentViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    /**
     * Each handle comes from CallKitHelper.lazy with a FinalState numbered 0 to 3. The adapter
     * casts them to TextView, CheckBox, LinearLayout and LinearLayout, in that order.
     */
    public final Dispatcher descriptionView = CallKitHelper.lazy(new FinalState(this, 0));

    public final Dispatcher checkBox = CallKitHelper.lazy(new FinalState(this, 1));

    public final Dispatcher acceptButton = CallKitHelper.lazy(new FinalState(this, 2));

    public final Dispatcher consentLayout = CallKitHelper.lazy(new FinalState(this, 3));

    public static final int VIEW_TYPE_CONSENT = 0;

    public ConsentViewHolder(View view) {
        super(view);
        AppUtils.requireNonNullParameter(view, "view");
        this.rootView = view;
    }

}
