/*
 * Runs a details-screen toolbar action against its FeatureDetailsFragment. Going back reaches the
 * activity through the fragment's presenter and the view that presenter holds, and does nothing if
 * any link is missing. Toggling the vote flips the cached feature's vote fields and saves it
 * locally. It then asks the presenter to refresh, hands the feature to FeatureSyncer, and finally
 * posts a UI update on the toolbar vote layout.
 */
package feature.requests.ui;

import android.view.View;

import org.json.JSONException;

import fragments.Message2;

import presenters.AnnouncementBase;

import models.FeatureRequest;

import app.helpers.AppHelpers;

import sync.FeatureSyncer;

import tasks.TaskRunner;

// Toolbar action of the details screen: kind 0 navigates back, any other kind toggles the vote.
public final class FeatureActionRunnable implements Message2 {
    public final int kind;
    public final FeatureDetailsFragment fragment;

    public FeatureActionRunnable(FeatureDetailsFragment detailsFragment, int i) {
        this.kind = i;
        this.fragment = detailsFragment;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 0:
                int i = FeatureDetailsFragment.defaultIndex;
                FeatureDetailsFragment detailsFragment = this.fragment;
                AnnouncementBase basePresenter = detailsFragment.presenter;
                // The back press goes through presenter.view rather than this.fragment, so with no
                // presenter or no view the action does nothing.
                if (basePresenter != null) {
                    FeatureDetailsContract contract = ((FeaturePresenter) basePresenter).view;
                    if (contract != null) {
                        FeatureDetailsFragment contractFragment = (FeatureDetailsFragment) contract;
                        if (contractFragment.getActivity() != null) {
                            contractFragment.getActivity().onBackPressed();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                FeatureDetailsFragment voteFragment = this.fragment;
                // This is set before the presenter and feature checks, so the fragment notifies
                // the list adapter on destroy even when no toggle happens here.
                voteFragment.voteChanged = true;
                AnnouncementBase votePresenter = voteFragment.presenter;
                FeatureRequest feature;
                if (votePresenter != null && (feature = voteFragment.feature) != null) {
                    FeaturePresenter featurePresenter = (FeaturePresenter) votePresenter;
                    boolean z = feature.voted;
                    // Example: a voted feature with voteCount 5 becomes unvoted with 4 and
                    // syncState 4, and an unvoted one with 5 becomes voted with 6 and syncState 3.
                    if (z) {
                        feature.voted = false;
                        feature.voteCount--;
                        feature.syncState = 4;
                        try {
                            // saveFeatureRequest may throw JSONException without declaring it
                            if (false) {
                                throw (JSONException) null;
                            }
                            // A JSON save failure is swallowed, so refresh and sync still run with
                            // the in-memory changes.
                            AppHelpers.saveFeatureRequest(feature);
                        } catch (JSONException unused) {
                        }
                        featurePresenter.refreshData();
                        FeatureSyncer.getInstance().syncFeature(feature);
                    } else {
                        feature.voted = true;
                        feature.voteCount++;
                        feature.syncState = 3;
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            AppHelpers.saveFeatureRequest(feature);
                        } catch (JSONException unused2) {
                        }
                        featurePresenter.refreshData();
                        FeatureSyncer.getInstance().syncFeature(feature);
                    }
                    FeatureDetailsContract viewContract = featurePresenter.view;
                    if (viewContract != null) {
                        FeatureDetailsFragment viewFragment = (FeatureDetailsFragment) viewContract;
                        View voteLayout = viewFragment.voteActionLayout;
                        if (voteLayout != null) {
                            // TaskRunner 11 is the same vote-display update that bindFeature
                            // posts. Posting on the view runs it later on the UI thread, and it is
                            // skipped if the toolbar vote layout was never found.
                            voteLayout.post(new TaskRunner(11, viewFragment, feature));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
