/*
 * Handles the buttons of dialogs shown by SDKCompleteProfileActivity. Kind 0 calls Q() and then
 * dismisses the dialog; any other kind dismisses it and finishes the activity. The button index
 * the dialog passes in is ignored, so the action is fixed by kind when the listener is built.
 */
package app.profile2;

import android.content.DialogInterface;


import com.torrodex.login.ui.SDKCompleteProfileActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final SDKCompleteProfileActivity activity;

    public DialogClickListener(SDKCompleteProfileActivity sDKCompleteProfileActivity, int i) {
        this.kind = i;
        this.activity = sDKCompleteProfileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        DialogInterface dialogInterface2 = dialogInterface;
        SDKCompleteProfileActivity sDKCompleteProfileActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = SDKCompleteProfileActivity.v;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sDKCompleteProfileActivity, "this$0");
                // Q() runs before dismiss(), while the dialog is still on screen.
                sDKCompleteProfileActivity.Q();
                dialogInterface2.dismiss();
                return;
            default:
                int i4 = SDKCompleteProfileActivity.v;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sDKCompleteProfileActivity, "this$0");
                // The dialog is dismissed first so that it closes while its activity is still
                // alive, and only then is the activity finished.
                dialogInterface2.dismiss();
                sDKCompleteProfileActivity.finish();
                return;
        }
    }
}
