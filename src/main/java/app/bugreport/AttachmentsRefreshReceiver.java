/*
 * Reloads the bug report's attachments whenever a broadcast arrives, first logging under the
 * "IBG-BR" tag.
 */
package app.bugreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.ViewUtils;

public final class AttachmentsRefreshReceiver extends BroadcastReceiver {

    public final BugReportFragment fragment;

    public AttachmentsRefreshReceiver(BugReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        ViewUtils.logVerbose("IBG-BR", "Refreshing Attachments");

        // Skipped when the fragment is detached or has no presenter; the intent's contents are
        // never read.
        if (this.fragment.getActivity() != null && this.fragment.presenter != null) {
            ((BugReportController) this.fragment.presenter).refreshAttachments();
        }

    }
}
