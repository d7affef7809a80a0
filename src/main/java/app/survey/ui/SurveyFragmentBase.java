/*
 * Gives rating fragments one way to move on to a question. A new QuestionFragment gets the survey
 * and the question as serialized arguments under the keys "survey" and "question", and AppUtils
 * shows it through this fragment's manager.
 */
package app.survey.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.create.support.AppUtils;

import models.SurveyEntry;
import models.SurveyQuestion;
import question.QuestionFragment;

public abstract class SurveyFragmentBase extends SurveyPageFragment {

    @Override
    public final void showQuestion(SurveyEntry surveyEntry, SurveyQuestion nextQuestion) {
        QuestionFragment fragment = new QuestionFragment();

        // This is null while the fragment is detached; RatingPresenter.onSkip checks for that
        // before calling here.
        FragmentManager manager = getFragmentManager();
        Bundle bundle = new Bundle();

        bundle.putSerializable("survey", surveyEntry);
        bundle.putSerializable("question", nextQuestion);
        fragment.setArguments(bundle);

        AppUtils.navigateToFragment(manager, fragment, 0, 0);
    }
}
