/*
 * View contract for the two rating dialogs, each given a title and two further display strings.
 */
package app.survey.ui;

import base.BaseView;

public interface RatingView2 extends BaseView {

    void showFeedbackDialog(String title, String message, String positiveButtonText);

    void showStoreRatingDialog(String title, String message, String positiveButtonText);
}
