/*
 * Click handler for an attachment button on the bug report screen. Before acting, it clears focus
 * and errors on both text inputs and hides the keyboard. It then posts the fragment's attachment
 * action to run after a 200 ms delay.
 */
package app.ui8;

import android.view.View;

import app.bugreport.AttachmentActionRunnable;
import app.bugreport.BugReportFragment;
import app.create.support.AppUtils;
import app.util5.Attachment;

public final class ButtonClickListener
    implements android.view.View.OnClickListener
{

    public final View anchor;
    public final AttachmentsHost host;
    public final Attachment callback;

    public ButtonClickListener(AttachmentsHost host, View view, Attachment attachment)
    {
        this.host = host;
        anchor = view;
        callback = attachment;
    }

    public final void onClick(View view)
    {
        BugReportFragment bugreportfragment = (BugReportFragment)host.listener;
        if(bugreportfragment.primaryInput != null)
        {
            bugreportfragment.primaryInput.clearFocus();
            bugreportfragment.primaryInput.setError(null);
        }
        if(bugreportfragment.secondaryInput != null)
        {
            bugreportfragment.secondaryInput.clearFocus();
            bugreportfragment.secondaryInput.setError(null);
        }
        if(bugreportfragment.getActivity() != null)
            AppUtils.hideKeyboard(bugreportfragment.getActivity());
        // The stored anchor view, not the clicked one, supplies the id and is passed to the
        // action.
        view = anchor;
        int id = view.getId();
        // The runnable is created only once per fragment; later clicks repost that same instance
        // with the first id, view and attachment.
        if(bugreportfragment.attachmentActionRunnable == null)
            bugreportfragment.attachmentActionRunnable = new AttachmentActionRunnable(bugreportfragment, id, view, callback);
        bugreportfragment.handler.postDelayed(bugreportfragment.attachmentActionRunnable, 200L);
    }
}
