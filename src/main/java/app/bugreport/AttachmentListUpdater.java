/*
 * Fills the consents list of the bug report screen in two steps of one Runnable. With actionId 0
 * it reads the consent manager's current consents under that manager's lock, stores the result
 * once in the controller's userConsents field, and, when that list is non-empty, posts a new
 * instance with actionId 1 to the fragment's UI thread. Any other actionId reads userConsents back
 * and installs a ListAdapter2 over it on the fragment's consents RecyclerView, so the controller
 * field carries the list between the two steps.
 */
package app.bugreport;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.consent2.ConsentManager;
import app.consent2.UserConsent;
import app.prefs.PrefsReader;
import base.BaseFragment;
import collections.IterableUtils;
import collections.ListUtils;
import incidents.port.ReportingSettings;

public final class AttachmentListUpdater implements Runnable {
    /**
     * 0 runs the loading branch; every other value runs the rendering branch, which requires
     * target to be a BugReportFragment.
     */
    public final int actionId;
    public final BugReportController presenter;
    public final BugReportView target;

    public AttachmentListUpdater(BugReportController bugReportController, BugReportView target, int actionId) {
        this.actionId = actionId;
        presenter = bugReportController;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                BugReportController bugReportController = presenter;
                BugReportView view = this.target;
                bugReportController.getClass();
                // Stops silently when there is no view or the fragment has no activity, since the
                // UI step is posted through that activity.
                if (view != null) {
                    Fragment fragment = (BaseFragment) view;
                    if (fragment.getActivity() != null) {
                        // Consents are read only while userConsents is null; a non-null value,
                        // even an empty list, is reused on later runs, whereas a null result
                        // leaves the field null so the next run reads again.
                        if (bugReportController.userConsents == null) {
                            ConsentManager consentManager = (ConsentManager) bugReportController.consentManager;
                            List<UserConsent> consents;
                            synchronized (consentManager) {
                                LinkedHashMap consentMap = (LinkedHashMap) consentManager.consents.getValue();
                                ((ReportingSettings) consentManager.settings).getClass();
                                PrefsReader prefs = ReportingSettings.getPreferences();
                                // A missing preferences reader counts as enabled, matching the
                                // default of true for the key.
                                boolean userConsentEnabled = prefs == null ? true : prefs.getBoolean("user_consent", true);
                                consents = null;
                                // Consents are only offered while the user_consent preference is on.
                                if (!userConsentEnabled) {
                                    consentMap = null;
                                }
                                if (consentMap != null) {
                                    Iterable<UserConsent> values = consentMap.values();
                                    if (values != null) {
                                        ArrayList<UserConsent> copies = new ArrayList<>(IterableUtils.sizeOrDefault(values, 10));
                                        for (UserConsent consent : values) {
                                            copies.add(UserConsent.copyWithDefaults(consent, null, null, 15));
                                        }
                                        consents = ListUtils.toList(copies);
                                    }
                                }
                            }
                            // Assigned after the lock is released; the lock only spans reading the
                            // consent map and the preference together.
                            bugReportController.userConsents = consents;
                        }
                        List<UserConsent> list = bugReportController.userConsents;
                        // An empty list posts nothing, so the RecyclerView keeps whatever adapter
                        // it had.
                        if (list != null && !list.isEmpty()) {
                            // Hands rendering to the UI thread as a fresh instance with actionId
                            // 1, which re-reads userConsents there instead of carrying the list.
                            fragment.getActivity().runOnUiThread(new AttachmentListUpdater(bugReportController, view, 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                BugReportController bugReportController2 = presenter;
                List<UserConsent> list2 = bugReportController2.userConsents;
                BugReportFragment bugReportFragment = (BugReportFragment) this.target;
                // With no consents or no RecyclerView nothing is rendered.
                if (list2 != null) {
                    if (!(bugReportFragment.consentsRecyclerView == null)) {
                        ListAdapter2 adapter = new ListAdapter2(list2, new com.mapbox.common.battery.a_2(20, bugReportFragment));
                        bugReportFragment.consentsRecyclerView.setAdapter(adapter);
                        return;
                    }
                    return;
                }
                bugReportFragment.getClass();
                return;
        }
    }
}
