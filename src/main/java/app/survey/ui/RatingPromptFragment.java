/*
 * Shows the rating-flow dialogs as non-cancelable prompts built with PromptDialogBuilder. The
 * caller's first string becomes the title, and the message is left null. Each button gets a
 * RatingDialogClickListener whose code picks the presenter action: the feedback dialog uses 0 for
 * positive and 1 for negative, and the store dialog uses 2 for positive and 3 for negative.
 * Nothing is shown while the fragment has no activity.
 */
package app.survey.ui;

import androidx.fragment.app.FragmentActivity;

import prompt.PromptDialogBuilder;

public class RatingPromptFragment extends SurveyFragmentBase {

    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }


    @Override
    public final void showFeedbackDialog(String messageText, String feedbackButtonText, String skipButtonText) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PromptDialogBuilder builder = new PromptDialogBuilder(activity);

            // The prompt is made non-cancelable so that it is not closed without a button choice
            // that reaches the presenter.
            builder.cancelable = false;
            builder.message = null;
            builder.title = messageText;

            RatingDialogClickListener listener;

            // Code 0 makes the positive button call onRatingSubmitted.
            listener = new RatingDialogClickListener(this, 0);
            builder.positiveButtonText = feedbackButtonText;
            builder.positiveListener = listener;

            // Code 1 sends the negative button to onSkip.
            listener = new RatingDialogClickListener(this, 1);
            builder.negativeButtonText = skipButtonText;
            builder.negativeListener = listener;

            builder.show();
        }
    }

    @Override
    public final void showStoreRatingDialog(String messageText, String storePrompt, String rateButtonText) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PromptDialogBuilder builder = new PromptDialogBuilder(activity);

            builder.cancelable = false;
            builder.message = null;
            builder.title = messageText;

            // Code 2 makes the positive button call onRedirectToStore.
            RatingDialogClickListener listener = new RatingDialogClickListener(this, 2);
            builder.positiveButtonText = storePrompt;
            builder.positiveListener = listener;

            // Code 3 falls to the listener's default case, so the negative button calls
            // onFeedbackSubmitted.
            listener = new RatingDialogClickListener(this, 3);
            builder.negativeButtonText = rateButtonText;
            builder.negativeListener = listener;

            builder.show();
        }
    }
}
