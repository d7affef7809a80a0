/*
 * Connects the details view to data. The constructor sets up the shared SessionDataHelper when the
 * fragment has a context. onSuccess passes a FeatureRequestList to the main thread through
 * TaskRunner 12, and refreshData starts a FeatureRequestManager sync while the view is attached.
 */
package feature.requests.ui;

import androidx.fragment.app.Fragment;

import app.callbacks.FeatureRequestManager;

import app.executor.BackgroundExecutor;

import app.apm2.SessionDataHelper;

import models.FeatureRequestList;

import network.ApiCallback;

import mvp.BaseFragment;

import presenters.AnnouncementBase;

import tasks.TaskRunner;

import java.lang.ref.WeakReference;

public final class FeaturePresenter extends AnnouncementBase implements ApiCallback {
    /**
     * This is read once, after super(contract) has stored the weak reference, because field
     * initializers run after the superclass constructor. It is null if the reference was already
     * cleared.
     */
    public final FeatureDetailsContract view = (FeatureDetailsContract) ((WeakReference) this.viewReference).get();
    public SessionDataHelper cache;

    public FeaturePresenter(FeatureDetailsContract contract) {
        super(contract);
        Fragment fragment = (BaseFragment) contract;
        if (fragment.getContext() != null) {
            // The helper is created on first use and reused by each later presenter; cache stays
            // null when the fragment has no context.
            if (SessionDataHelper.sharedInstance == null) {
                SessionDataHelper.sharedInstance = new SessionDataHelper(9);
            }
            this.cache = SessionDataHelper.sharedInstance;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        FeatureRequestList featureRequestList = (FeatureRequestList) obj;
        BackgroundExecutor.runOnMainThread(new TaskRunner(12, this, featureRequestList));
    }

    public final void refreshData() {
        FeatureDetailsContract contract = this.view;
        if (contract == null) {
            return;
        }
        if (((BaseFragment) contract).getContext() != null) {
            FeatureRequestManager.getInstance().performSync();
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        th.printStackTrace();
    }
}
