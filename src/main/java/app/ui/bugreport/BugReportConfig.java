/*
 * Configures the bug-report variant of the report fragment. Its title, hint and button
 * descriptions come from string resources, and its presenter comes from AppHelpers.
 */
package app.ui.bugreport;

import com.instabug.bug.R;

import app.bugreport.BugReportFragment;

import app.presenters.BugReportPresenter;

import app.ui.util.AppHelpers;

public class BugReportConfig extends BugReportFragment {

    @Override
    public final int getCloseButtonDescription() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }

    @Override
    public final int getSendButtonDescription() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public final BugReportPresenter createPresenter() {
        return AppHelpers.newBugReportPresenter(this);
    }

    @Override
    public final String getTitle() {
        // Title and hint go through getLocalizedString instead of a plain resource lookup.
        return getLocalizedString(R.string.IBGPromptOptionsReportBug);
    }

    @Override
    public final String getHint() {
        return getLocalizedString(R.string.IBGReportBugHint);
    }
}
