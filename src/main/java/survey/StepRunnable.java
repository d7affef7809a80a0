/*
 * Runs one of two steps against an x1_2 owner. Step 0 checks for unread messages and CallKitHelper
 * readiness on the current thread, then moves the work to BackgroundExecutor as step 1. Step 1
 * needs owner.e, owner.f and a current activity, and passes them to owner.e(...).
 * DialogClickListener and SurveyCallbackHandler.accept clear owner.e, which makes any later step 1
 * do nothing.
 */
package survey;

import androidx.compose.ui.platform.x1_2;

import app.diagnostics4.ActivityTracker;
import app.executor.BackgroundExecutor;
import app.hiking.ui.CallKitHelper;
import app.utils.SharedUtils;

import java.lang.ref.WeakReference;

import imaging.BitmapCompressor;

import instabug.core.SqlDatabase;

public final class StepRunnable implements Runnable {
    public final int step;
    public final x1_2 owner;

    public StepRunnable(x1_2 owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                // Step 0 posts step 1 once both checks pass.
                x1_2 owner = this.owner;
                // getClass() throws at once if owner is null.
                owner.getClass();
                // Zero unread messages, or CallKitHelper not ready, ends the run without
                // scheduling anything.
                if (SharedUtils.countUnreadMessages() <= 0 || !CallKitHelper.isReady()) {
                    return;
                }
                BackgroundExecutor.execute(new StepRunnable(owner, 1));
                return;
            // Every nonzero step takes this branch.
            default:
                x1_2 owner2 = this.owner;
                if (((SqlDatabase) owner2.e) == null || ((BitmapCompressor) owner2.f) == null || ActivityTracker.instance.getCurrentActivity() == null) {
                    return;
                }
                // The activity is held weakly, so the owner does not keep it from being collected.
                owner2.e(new WeakReference<>(ActivityTracker.instance.getCurrentActivity()), (SqlDatabase) owner2.e, (BitmapCompressor) owner2.f);
                return;
        }
    }
}
