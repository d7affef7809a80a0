/*
 * Drives the app-rating survey. Each handler records an answer on a question by picking one of its
 * options by index. It then shows a dialog or the next question, opens the store, requests a Play
 * in-app review, or hands the survey to the hosting SurveyActivity through P. The view comes from
 * a weak reference in the base class and is fetched again at each use, so UI steps are skipped
 * once the view is gone. survey must be assigned before any handler runs.
 */
package app.survey.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import apicall.ApiCallAction;
import app.hiking.ui.CallKitHelper;
import app.ui.util.CoreUtilsKt;
import base.BaseFragment;
import base.BaseView;
import events.EventType;
import events.SurveyEvent;
import logging.LogUtils;
import models.SurveyEntry;
import models.SurveyQuestion;
import presenter.AnnouncementBase;
import provider.BitmapScaler;
import review.ReviewCallbackHandler;
import tasks.PendingTask;
import telemetry.Telemetry;

public final class RatingPresenter extends AnnouncementBase {

    /**
     * Every handler dereferences this at once, so it must be set before any dialog button is
     * pressed.
     */
    public SurveyEntry survey;
    /**
     * Play review token; when it is null, onRatingSubmitted skips the in-app review request.
     */
    public ReviewInfo reviewInfo;

    public RatingPresenter(BaseView ratingView2) {
        super(ratingView2);
    }


    /**
     * Needs two questions with at least two options each, and answers question 1 with its second
     * option. For example, options [A, B] record B; the survey then goes to the host.
     */
    public final void onFeedbackSubmitted() {
        SurveyEntry survey = this.survey;

        // Returns early unless there are at least two questions, question 0 has at least two
        // options, and question 1 has at least two options.
        if (survey.questions == null || survey.questions.size() < 2) {
            return;
        } else if (((SurveyQuestion) survey.questions.get(0)).options == null || ((SurveyQuestion) survey.questions.get(0)).options.size() < 2) {
            return;
        } else if (((SurveyQuestion) survey.questions.get(1)).options == null || ((SurveyQuestion) survey.questions.get(1)).options.size() < 2) {
            return;
        }

        ((SurveyQuestion) survey.questions.get(1)).setAnswer((String) ((SurveyQuestion) survey.questions.get(1)).options.get(1));

        RatingView2 ratingView2 = (RatingView2) ((WeakReference) viewReference).get();
        if (ratingView2 != null) {
            ((SurveyActivity) ((SurveyPageFragment) ratingView2).host).P(survey);
        }
    }

    /**
     * Records option 0 of question 0, then branches on Telemetry.isEnabled() and on inAppRating.
     * questions must be non-null and non-empty here, because get(0) runs unguarded.
     */
    public final void onRatingSubmitted() {
        SurveyEntry currentSurvey = this.survey;
        ArrayList currentList = ((SurveyQuestion) currentSurvey.questions.get(0)).options;

        if (currentList != null) {
            ((SurveyQuestion) currentSurvey.questions.get(0)).setAnswer((String) currentList.get(0));
        }

        if (Telemetry.isEnabled()) {
            // Not an in-app rating: if a second question has two or more options, it supplies the
            // store dialog's title and button texts. Either way the method returns without handing
            // the survey to the host.
            if (!currentSurvey.inAppRating) {
                if (currentSurvey.questions != null && currentSurvey.questions.size() >= 2) {
                    SurveyQuestion question = (SurveyQuestion) currentSurvey.questions.get(1);

                    RatingView2 ratingView2 = (RatingView2) ((WeakReference) viewReference).get();
                    if (ratingView2 != null && question != null) {
                        if (question.options != null && question.options.size() >= 2) {
                            ratingView2.showStoreRatingDialog(
                                    question.title,
                                    (String) question.options.get(0),
                                    (String) question.options.get(1)
                            );
                        }
                    }
                }

                return;
            }

            // In-app path: the survey goes to the host first, and then the Play review flow is
            // requested if reviewInfo and the activity are both available.
            RatingView2 ratingView2 = (RatingView2) ((WeakReference) viewReference).get();
            if (ratingView2 != null) {
                SurveyEntry survey = this.survey;
                if (survey != null) {
                    ((SurveyActivity) ((SurveyPageFragment) ratingView2).host).P(survey);
                }
            }

            ratingView2 = (RatingView2) ((WeakReference) viewReference).get();
            if (ratingView2 != null && reviewInfo != null) {
                Fragment fragment = (BaseFragment) ratingView2;

                if (fragment.getActivity() != null) {
                    FragmentActivity activity = fragment.getActivity();
                    ReviewCallbackHandler handler = new ReviewCallbackHandler();

                    // Errors from starting the review flow are logged under the IBG-Surveys tag
                    // and are not rethrown.
                    try {
                        PendingTask result = BitmapScaler.getReviewManager(activity).requestReviewFlow(activity, reviewInfo);

                        // The same handler is registered for both completion and failure of the
                        // review task.
                        result.addOnCompleteListener(new com.mapbox.common.battery.a_2(3, handler));
                        result.addOnFailureListener(new com.mapbox.common.battery.a_2(1, handler));
                    } catch (Exception e) {
                        LogUtils.logError(e, new StringBuilder("GooglePlay in-app review request failed due to error: "), "IBG-Surveys");
                    }
                }
            }
        } else {
            // With telemetry off, option 0 is recorded again behind emptiness checks, and the
            // survey is finished with no store or review step.
            List questions = currentSurvey.questions;

            if (questions != null && !questions.isEmpty()) {
                ArrayList answers = ((SurveyQuestion) questions.get(0)).options;
                if (answers != null && !answers.isEmpty()) {
                    ((SurveyQuestion) questions.get(0)).setAnswer((String) answers.get(0));

                    RatingView2 ratingView = (RatingView2) ((WeakReference) viewReference).get();
                    if (ratingView != null) {
                        ((SurveyActivity) ((SurveyPageFragment) ratingView).host).P(currentSurvey);
                    }
                }
            }
        }
    }

    /**
     * Answers question 1 with its option 0 only when both of the first two questions have options.
     * It returns early only when question 0 has options and question 1 has none. For example, with
     * fewer than two questions, or with question 0 having no options, it records nothing and still
     * goes on to the store steps.
     */
    public final void onRedirectToStore() {
        SurveyEntry survey = this.survey;

        if (survey.questions != null && survey.questions.size() >= 2) {
            ArrayList firstOptions = ((SurveyQuestion) survey.questions.get(0)).options;
            if (firstOptions != null && !firstOptions.isEmpty()) {
                if (((SurveyQuestion) survey.questions.get(1)).options == null || ((SurveyQuestion) survey.questions.get(1)).options.size() == 0) {
                    return;
                }

                ((SurveyQuestion) survey.questions.get(1)).setAnswer((String) ((SurveyQuestion) survey.questions.get(1)).options.get(0));
            }
        }

        // The RATE event, stamped with the current time in seconds and the interaction's
        // eventIndex, is appended before any view check, so it is kept even if the view is gone.
        SurveyEvent storeRating = new SurveyEvent(
                EventType.RATE,
                TimeUtils.currentTimeSeconds(),
                survey.userInteraction.eventIndex
        );
        survey.userInteraction.state.events.add(storeRating);

        RatingView2 ratingView2 = (RatingView2) ((WeakReference) viewReference).get();
        if (ratingView2 != null) {
            SurveyPageFragment fragment = (SurveyPageFragment) ratingView2;

            // Without a context, the redirect notice, the store launch and the hand-off to the
            // host are all skipped.
            if (fragment.getContext() != null) {
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                // Posts the redirect notice asynchronously under the name
                // Instabug.willRedirectToStore, carrying the current time in milliseconds.
                CoreUtilsKt.executeApiCallAsync(
                        new ApiCallAction(currentTimeMillis, 2),
                        "Instabug.willRedirectToStore"
                );

                CallKitHelper.openAppStore(fragment.getContext());
                ((SurveyActivity) fragment.host).P(survey);
            }
        }
    }

    /**
     * Answers question 0 with its second option. If the survey has a follow-up question, that
     * question is shown next: index 1 for an in-app rating survey and index 2 otherwise.
     */
    public final void onSkip() {
        SurveyEntry survey = this.survey;

        if (survey.questions == null || survey.questions.isEmpty()) {
            return;
        }

        SurveyQuestion skipQuestion = (SurveyQuestion) survey.questions.get(0);
        if (skipQuestion != null) {
            if (skipQuestion.options != null && skipQuestion.options.size() >= 2) {
                skipQuestion.setAnswer((String) skipQuestion.options.get(1));
                RatingView2 ratingView2 = (RatingView2) ((WeakReference) viewReference).get();

                if (ratingView2 != null) {
                    SurveyPageFragment fragment = (SurveyPageFragment) ratingView2;
                    // For example, with hasFollowUpQuestion true and inAppRating false,
                    // questions.get(2) is shown, so the list must then hold at least three
                    // questions.
                    SurveyQuestion question = this.survey.hasFollowUpQuestion() ? survey.inAppRating ? (SurveyQuestion) survey.questions.get(1) : (SurveyQuestion) survey.questions.get(2) : null;

                    // A detached fragment has no FragmentManager, and showQuestion needs one to
                    // navigate.
                    if (fragment.getFragmentManager() != null && question != null) {
                        fragment.showQuestion(this.survey, question);
                    }
                }
            }
        }
    }
}
