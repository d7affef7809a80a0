/*
 * Runs follow-up UI work for the new-feature screen, chosen by mode, against the
 * NewFeaturePresenter held in holder.second. Both modes first call a() on the hosting
 * FeaturesRequestActivity's q when the presenter's view and its activity exist. Mode 0 then calls
 * onBackPressed(), switches the first FeaturesPagerFragment found to page 1, refreshes both of its
 * tab lists and clears their presenters, and opens ThanksActivity. Any other mode stops after the
 * q.a() call.
 */
package featurerequest.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.n_2;
import androidx.viewpager.widget.ViewPager;

import announcements.AnnouncementPresenter;
import app.featuresrequest.ui.FeaturesPagerFragment;
import app.items.ItemListFactory;
import apm.network.DataHandler;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;
import presenters.AnnouncementBase;
import reviews.ReviewItemsFactory;

import java.util.List;

public final class FeatureRequestDismissTask implements Runnable {
    /**
     * 0 selects the navigate-and-refresh path; every other value only runs q.a().
     */
    public final int mode;
    /**
     * Its second member must be a NewFeaturePresenter, or the casts in run() throw
     * ClassCastException.
     */
    public final DataHandler holder;

    public FeatureRequestDismissTask(DataHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        DataHandler holder = this.holder;
        switch (currentMode) {
            case 0:
                // The presenter's view must be a NewFeatureFragment hosted in a
                // FeaturesRequestActivity; a null view ends the task with no effect.
                FeatureRequestContract featureRequestContract = ((NewFeaturePresenter) holder.second).view;
                if (featureRequestContract != null) {
                    NewFeatureFragment newFeatureFragment = (NewFeatureFragment) featureRequestContract;
                    if (newFeatureFragment.getActivity() != null) {
                        n_2 progress = ((FeaturesRequestActivity) newFeatureFragment.getActivity()).q;
                        if (progress != null) {
                            progress.a();
                        }
                    }
                    // The view is read again instead of reusing the earlier reference; if the
                    // fragment has no activity at this point, nothing below runs.
                    NewFeatureFragment currentFragment = (NewFeatureFragment) ((NewFeaturePresenter) holder.second).view;
                    if (currentFragment.getActivity() != null) {
                        FeaturesRequestActivity featuresRequestActivity = (FeaturesRequestActivity) currentFragment.getActivity();
                        featuresRequestActivity.onBackPressed();
                        // The fragment list is read only after onBackPressed() has been called, so
                        // the scan sees the manager's state after that call.
                        List fragments = featuresRequestActivity.getSupportFragmentManager().getFragments();
                        int size = fragments.size();
                        for (int i = 0; i < size; i++) {
                            Fragment fragment = (Fragment) fragments.get(i);
                            // Only the first matching pager fragment is handled; the break below
                            // skips any later ones.
                            if ((fragment instanceof FeaturesPagerFragment)) {
                                FeaturesPagerFragment featuresPagerFragment = (FeaturesPagerFragment) fragment;
                                ViewPager viewPager = featuresPagerFragment.viewPager;
                                if (viewPager != null) {
                                    viewPager.setCurrentItem(1);
                                }
                                // Adapter item 0 must be an ItemListFactory and item 1 a
                                // ReviewItemsFactory; each list is refreshed, and then its
                                // presenter, if there is one, has its items cleared.
                                ItemListFactory itemListFactory = (ItemListFactory) featuresPagerFragment.pagerAdapter.getItem(0);
                                itemListFactory.refresh();
                                AnnouncementBase announcementBase = itemListFactory.presenter;
                                if (announcementBase != null) {
                                    ((AnnouncementPresenter) announcementBase).clearItems();
                                }
                                ReviewItemsFactory reviewItemsFactory = (ReviewItemsFactory) featuresPagerFragment.pagerAdapter.getItem(1);
                                reviewItemsFactory.refresh();
                                AnnouncementBase reviewPresenter = reviewItemsFactory.presenter;
                                if (reviewPresenter != null) {
                                    ((AnnouncementPresenter) reviewPresenter).clearItems();
                                }
                                break;
                            }
                        }
                        // ThanksActivity is started whether or not a pager fragment was found.
                        featuresRequestActivity.startActivity(new Intent(featuresRequestActivity, ThanksActivity.class));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same q.a() step as mode 0, with no navigation afterwards.
                FeatureRequestContract pendingView = ((NewFeaturePresenter) holder.second).view;
                if (pendingView != null) {
                    NewFeatureFragment pendingFragment = (NewFeatureFragment) pendingView;
                    if (pendingFragment.getActivity() != null) {
                        n_2 pendingProgress = ((FeaturesRequestActivity) pendingFragment.getActivity()).q;
                        if (pendingProgress != null) {
                            pendingProgress.a();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
