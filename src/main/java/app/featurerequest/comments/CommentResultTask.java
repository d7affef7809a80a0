/*
 * Runs on the main thread after the comment request finishes, with the mode chosen by
 * CommentsPresenter: 0 after success and any other value after an error. Both branches first call
 * a() on the fragment's loader when d() returns true, and return if the fragment has no activity.
 * On success it updates the FeatureDetailsFragment inside FeaturesRequestActivity and closes this
 * screen with onBackPressed. On failure it shows a long toast with the localized error.
 */
package app.featurerequest.comments;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.batch.android.dispatch.s_2;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import feature.requests.ui.FeatureDetailsFragment;
import feature.requests.ui.FeaturePresenter;
import app.executor.BackgroundExecutor;

import java.util.List;

public final class CommentResultTask implements Runnable {
    public final int    mode;
    public final        CommentsPresenter presenter;

    public CommentResultTask(CommentsPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // presenter.view is cast to AddCommentFragment, so this task relies on the view
                // being that fragment.
                if (presenter.view != null) {
                    CommentsView view = presenter.view;
                    if (((AddCommentFragment) view).loader != null && ((AddCommentFragment) view).loader.d()) {
                        ((AddCommentFragment) view).loader.a();
                    }


                    Fragment fragment = ((AddCommentFragment) presenter.view);
                    if (fragment.getActivity() == null) {
                        return;
                    }

                    // The details update and the back navigation happen only inside
                    // FeaturesRequestActivity; in any other activity this screen stays open.
                    if (fragment.getActivity() instanceof FeaturesRequestActivity) {

                        List<Fragment> fragments = ((FeaturesRequestActivity) fragment.getActivity()).getSupportFragmentManager().getFragments();

                        // Only the first FeatureDetailsFragment found is handled, and the break
                        // ends the search even when that fragment has no feature or no presenter.
                        for (Fragment fragment1 : fragments) {
                            if (fragment1 instanceof FeatureDetailsFragment) {
                                FeatureDetailsFragment detailsFragment = (FeatureDetailsFragment) fragment1;
                                if (detailsFragment.feature != null && detailsFragment.presenter != null) {
                                    FeaturePresenter featurePresenter = (FeaturePresenter) detailsFragment.presenter;
                                    // commentCount is bumped by one and rebound right away, so the
                                    // details screen shows the new count before the background
                                    // task runs.
                                    detailsFragment.feature.commentCount++;
                                    detailsFragment.bindFeature(detailsFragment.feature);
                                    // The feature's id field is the id handed to the background
                                    // task.
                                    long featureId = detailsFragment.feature.id;
                                    BackgroundExecutor.execute(new s_2(featurePresenter, featureId, 1));
                                    detailsFragment.presenter = featurePresenter;
                                }
                                break;
                            }
                        }

                        // Runs whether or not a details fragment was found, and leaves the
                        // add-comment screen.
                        fragment.getActivity().onBackPressed();
                    }
                }
                break;
            default:
                if (presenter.view != null) {
                    CommentsView view = presenter.view;
                    if (((AddCommentFragment) view).loader != null && ((AddCommentFragment) view).loader.d()) {
                        ((AddCommentFragment) view).loader.a();
                    }


                    Fragment fragment = ((AddCommentFragment) presenter.view);
                    if (fragment.getActivity() == null) {
                        return;
                    }


                    // Unlike the success path, failure leaves this screen open with its entered
                    // text.
                    Toast.makeText(fragment.getActivity(), R.string.feature_request_str_add_comment_error, Toast.LENGTH_LONG).show();
                }
        }
    }
}
