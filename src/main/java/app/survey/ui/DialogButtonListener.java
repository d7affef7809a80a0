/*
 * Click listener for one dialog button whose behaviour is fixed by actionType at construction.
 * Every click first dismisses the dialog, then calls onCancel for type 0 and onPositive for any
 * other value. When the listener is null, the click only dismisses the dialog.
 */
package app.survey.ui;

import android.view.View;

import dialog.AppDialog;

public final class DialogButtonListener implements View.OnClickListener {

    public final int actionType;
    public final AppDialog dialog;
    public final SurveyActionListener listener;


    public DialogButtonListener(AppDialog dialog, SurveyActionListener listener, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.listener = listener;
    }


    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                dialog.dismiss();

                if (listener != null) {
                    listener.onCancel();
                }
                break;
            // Any value other than 0, for example 1 or -1, takes the positive path.
            default:
                dialog.dismiss();

                if (listener != null) {
                    listener.onPositive();
                }
                break;
        }
    }
}
