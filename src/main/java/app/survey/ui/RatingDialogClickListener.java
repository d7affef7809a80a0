/*
 * Maps a fixed button code to an action on the presenter of the owning RatingPromptFragment. Code
 * 0 submits the rating, 1 skips, 2 redirects to the store, and any other value submits feedback.
 * The fragment's presenter field is read on each click, not at construction, and a click does
 * nothing while that field is null.
 */
package app.survey.ui;

import android.content.DialogInterface;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {

    public final int which;
    public final RatingPromptFragment presenter;

    public RatingDialogClickListener(RatingPromptFragment presenter, int which) {
        this.which = which;
        this.presenter = presenter;
    }


    @Override
    public final void onClick(DialogInterface dialog, int ignore) {
        switch (which) {
            case 0:
                if (presenter.presenter != null) {
                    presenter.presenter.onRatingSubmitted();
                }
                break;
            case 1:
                if (presenter.presenter != null) {
                    presenter.presenter.onSkip();
                }
                break;
            case 2:
                if (presenter.presenter != null) {
                    presenter.presenter.onRedirectToStore();
                }
                break;
            default:
                if (presenter.presenter != null) {
                    presenter.presenter.onFeedbackSubmitted();
                }
                break;
        }
    }
}
