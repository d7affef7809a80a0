/*
 * Handles item clicks either for an alert dialog list (kind 0) or for a dropdown popup tied to a
 * selectable list view (other kinds).
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import app.telemetry.DropdownPopup;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public ItemClickListener(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long j) {
        switch (kind) {
            case 0:
                DialogParams params = (DialogParams) target;
                DialogInterface.OnClickListener clickListener = params.onClickListener;

                AlertDialogController controller = (AlertDialogController) holder;
                DialogHost host = controller.dialogHost;

                int i_checked = i;
                // The listener gets the dialog host and the clicked position. The dialog is then
                // dismissed unless the list is single choice, so a single-choice list stays open
                // after a pick.
                clickListener.onClick(host, i_checked);

                boolean isSingleChoice = params.singleChoice;
                if (!isSingleChoice) {
                    controller.dialogHost.dismiss();
                }
                break;

            default:
                DropdownPopup popup = (DropdownPopup) target;
                popup.spinner.setSelection(i);

                AdapterView listView = popup.spinner;
                // The selection is set first. The item click is replayed, with the adapter's id
                // for that position, only when the view has its own listener, and the popup is
                // dismissed either way.
                if (listView.getOnItemClickListener() != null) {
                    long item = popup.adapter.getItemId(i);
                    listView.performItemClick(view, i, item);
                }

                popup.dismiss();
                break;
        }
    }
}
