/*
 * Runs one of two steps, selected by mode. Mode 0 decides which email to show in the report, posts
 * it to the main thread when there is one, and then posts a mode 1 instance. Any other mode
 * attaches an EmailTextWatcher to the email field.
 */
package app.bugreport;

import instabug.core.FeatureState;
import app.executor.BackgroundExecutor;
import app.logging.SdkUtils;
import app.tasks2.TaskRunner;
import text.matching.StringExtKt;
import user.UserEmailProvider;

public final class BugReportRunnable implements Runnable {

    public final int mode;
    public final BugReportFragment fragment;

    public BugReportRunnable(BugReportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:

                String finalCustomEmail = UserEmailProvider.getIdentifiedEmail();

                // A blank or missing identified email falls back to the user email only when the
                // "CRASHES_CUSTOM_IDENTIFIED_EMAIL" feature is DISABLED; otherwise no fallback is
                // used.
                if (finalCustomEmail == null || StringExtKt.isBlank(finalCustomEmail)) {
                    if (SdkUtils.getFeatureStatus("CRASHES_CUSTOM_IDENTIFIED_EMAIL") == FeatureState.DISABLED) {
                        finalCustomEmail = UserEmailProvider.getUserEmail();
                    } else {
                        finalCustomEmail = null;
                    }
                }

                String email = null;
                if (com.instabug.bug.j_2.d().a != null) {
                    String enteredEmail = null;

                    if (com.instabug.bug.j_2.d().a.state != null) {
                        enteredEmail = com.instabug.bug.j_2.d().a.state.email;
                    }

                    // An email already stored in the state wins over the identified or fallback
                    // email. When there is neither, no email task is posted.
                    if (enteredEmail != null && !enteredEmail.isEmpty()) {
                        email = enteredEmail;
                    } else if (finalCustomEmail != null && !finalCustomEmail.isEmpty()) {
                        email = finalCustomEmail;
                    }

                    if (email != null) {
                        BackgroundExecutor.runOnMainThread(new TaskRunner(8, fragment, email));
                    }
                }

                // Posted even when the j_2.d().a lookup is null, so the watcher is attached in
                // every case.
                BackgroundExecutor.runOnMainThread(new BugReportRunnable(this.fragment, 1));
                return;

            default:
                if (fragment.emailEditText != null) {
                    fragment.emailEditText.addTextChangedListener(new EmailTextWatcher(fragment));
                }
        }

    }
}
