/*
 * Turns a click on one row view into an item click on its enclosing list, so the list's
 * OnItemClickListener receives it. The list parent must be an AbsListView, since onClick casts it.
 * The id passed along comes from the adapter for the stored position.
 */
package app.prompt2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import app.chat.ui2.HelpItemsProvider;

public final class ItemClickListener implements View.OnClickListener {


    public final HelpItemsProvider adapter;
    public final ViewGroup listParent;
    public final View itemView;
    public final int position;

    public ItemClickListener(HelpItemsProvider adapter, ViewGroup listParent, View itemView, int position) {
        this.adapter = adapter;
        this.listParent = listParent;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int itemType = HelpItemsProvider.ITEM_TYPE;
        HelpItemsProvider adapter = this.adapter;
        // getClass throws NullPointerException on a null adapter, so a missing adapter fails
        // before the list is touched.
        adapter.getClass();
        AbsListView absListView = (AbsListView) this.listParent;
        int position = this.position;
        // The id is looked up at click time, so it reflects the adapter's current data for that
        // position.
        long itemId = adapter.getItemId(position);
        absListView.performItemClick(this.itemView, position, itemId);
    }
}
