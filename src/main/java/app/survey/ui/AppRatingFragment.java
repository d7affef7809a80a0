/*
 * Shows the two rating-flow dialogs through CustomDialogBuilder, each with its own layout
 * resource, and passes the caller's title, message and positive-button text through unchanged.
 * Clicks in the feedback dialog go to a k_2 handler built with 28 and this fragment. Clicks in the
 * store dialog go to a SurveyCallbackHandler. Neither dialog is shown while the fragment has no
 * activity.
 */
package app.survey.ui;

import androidx.activity.result.k_2;
import androidx.fragment.app.FragmentActivity;

import com.instabug.survey.R;

import customdialog.CustomDialogBuilder;
import survey.SurveyCallbackHandler;

public class AppRatingFragment extends SurveyFragmentBase {

    @Override
    public final void showFeedbackDialog(String title, String message, String positiveButtonText) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            CustomDialogBuilder builder = new CustomDialogBuilder(activity);
            // This method differs from showStoreRatingDialog only in this layout and the click
            // handler.
            builder.layoutRes = R.layout.instabug_custom_app_rating_feedback;

            builder.title = title;
            builder.message = message;
            builder.positiveButtonText = positiveButtonText;
            builder.clickHandler = new k_2(28, this);
            builder.show();
        }
    }

    @Override
    public final void showStoreRatingDialog(String title, String message, String positiveButtonText) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            CustomDialogBuilder builder = new CustomDialogBuilder(activity);
            builder.layoutRes = R.layout.instabug_custom_store_rating;

            builder.title = title;
            builder.message = message;
            builder.positiveButtonText = positiveButtonText;
            builder.clickHandler = new SurveyCallbackHandler(this);
            builder.show();
        }
    }
}
