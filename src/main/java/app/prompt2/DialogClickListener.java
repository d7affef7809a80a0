/*
 * Handles clicks on the prompt fragment's views, with the behaviour chosen by an action code fixed
 * at construction. Code 0 is wired to the chats icon. It forwards the fragment's header item and
 * two container views to the host activity's P method, and first refreshes the presenter when the
 * header is not yet selected. Any other code, such as the 1 used by the cancel button, closes the
 * fragment.
 */
package app.prompt2;

import android.view.View;

import com.instabug.library.R;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final PromptOptionsDialogFragment dialogFragment;

    public DialogClickListener(PromptOptionsDialogFragment dialogFragment, int action) {
        this.action = action;
        this.dialogFragment = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PromptOptionsDialogFragment dialogFragment = this.dialogFragment;
        switch (action) {
            case 0:
                DialogItem dialogItem = dialogFragment.headerItem;
                // Without a header item there is nothing to forward, so the click is ignored.
                if (dialogItem == null) {
                    return;
                }
                // callbacks is null before onAttach and after onDetach; a click in that window
                // does nothing.
                if (dialogFragment.callbacks != null) {
                    DialogPresenter dialogState = (DialogPresenter) ((InstabugDialogActivity) dialogFragment.callbacks).q;
                    if (dialogState != null) {
                        Reference reference = (WeakReference) dialogState.viewReference;
                        DialogScreen screen = reference != null ? (DialogScreen) reference.get() : null;
                        // The presenter refresh runs only while the host screen is still reachable
                        // through the weak reference and the header item is not already selected.
                        if (screen != null && !dialogItem.selected) {
                            DialogPresenter dialogState2 = (DialogPresenter) ((InstabugDialogActivity) screen).q;
                            if (dialogState2 != null) {
                                DialogPresenter.update(((InstabugDialogActivity) screen).t);
                            }
                        }
                    }
                    DialogCallbacks callbacks = dialogFragment.callbacks;
                    DialogHeaderItem headerItem = dialogFragment.headerItem;
                    // The main prompt container and the pbi container are passed in this order,
                    // the same pair that onItemClick in the fragment sends for a list item.
                    View[] views = {
                            dialogFragment.findView(R.id.instabug_main_prompt_container),
                            dialogFragment.findView(R.id.instabug_pbi_container),
                    };
                    ((InstabugDialogActivity) callbacks).P(headerItem, views);
                    return;
                }
                return;
            default:
                int openChatsAction = PromptOptionsDialogFragment.ACTION_OPEN_CHATS;
                // Every code other than 0 lands here and closes the fragment.
                dialogFragment.close();
                return;
        }
    }
}
