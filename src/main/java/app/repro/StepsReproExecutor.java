/*
 * Wraps a ReproStepRecorder so that steps are recorded only while some report type has the feature
 * enabled. When pendingItems is empty, most calls return early and getSteps returns a new empty
 * list. getSession, clearSteps and closeSession always reach the delegate, so state can still be
 * read or torn down. cleanUp uses exactly those two teardown calls when nothing is pending.
 */
package app.repro;

import analytics.AppUtils;
import app.executor.OrderedExecutor;
import android.view.View;
import features.FeatureKey;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class StepsReproExecutor extends BaseReproExecutor implements ReproStepRecorder {

    public final ReproStepRecorder delegate;

    /**
     * The delegate parameter is an UpdateMessage stored as a ReproStepRecorder, so that type must
     * implement the interface. It is kept without a null check.
     */
    public StepsReproExecutor(UpdateMessage delegate, OrderedExecutor store) {
        super(store, "repro-steps-exec");

        this.delegate = delegate;
    }

    @Override
    public void recordStep(String event, String action, String detail) {
        if (!hasPending()) {
            return;
        }
        delegate.recordStep(event, action, detail);
    }

    @Override
    public void recordViewPair(View firstView, View secondView) {
        if (!hasPending()) {
            return;
        }
        delegate.recordViewPair(firstView, secondView);
    }

    @Override
    public ReproSession getSession() {
        return delegate.getSession();
    }

    @Override
    public void startSession() {
        if (!hasPending()) {
            return;
        }
        delegate.startSession();
    }

    @Override
    public void endSession() {
        if (!hasPending()) {
            return;
        }
        delegate.endSession();
    }

    @Override
    public void clearSteps() {
        delegate.clearSteps();
    }

    @Override
    public void pause() {
        if (!hasPending()) {
            return;
        }
        delegate.pause();
    }

    @Override
    public ArrayList getSteps() {
        if (!hasPending()) {
            // Each call returns a fresh list, so while disabled callers get no live view of
            // recorded steps.
            return new ArrayList();
        }

        return delegate.getSteps();
    }

    @Override
    public void closeSession() {
        delegate.closeSession();
    }

    @Override
    public void trackActivity(WeakReference reference) {
        if (!hasPending()) {
            return;
        }
        delegate.trackActivity(reference);
    }

    @Override
    public void recordStepEvent(ReproSession session, String stepType, String first, String second, String third) {
        // The null check runs before the gate, so a null stepType throws even when capturing is
        // disabled.
        AppUtils.requireNonNullParameter(stepType, "stepType");
        if (!hasPending()) {
            return;
        }
        delegate.recordStepEvent(session, stepType, first, second, third);
    }

    @Override
    public void discardSession() {
        if (!hasPending()) {
            return;
        }
        delegate.discardSession();
    }

    @Override
    public void setCapturing(boolean capturing) {
        if (!hasPending()) {
            return;
        }
        delegate.setCapturing(capturing);
    }

    @Override
    public void addScreenshot(String screenshotUri) {
        // As in recordStepEvent, a null screenshotUri is rejected before the pending check.
        AppUtils.requireNonNullParameter(screenshotUri, "screenshotUri");
        if (!hasPending()) {
            return;
        }
        delegate.addScreenshot(screenshotUri);
    }

    @Override
    public FeatureKey getFeatureKey() {
        return RensaFenFeature.KEY;
    }

    @Override
    public void cleanUp() {
        if (!hasPending()) {
            ReproStepRecorder stepsDelegate = delegate;
            // Clears the recorded steps and then closes the session, using the same two calls that
            // bypass the gate.
            stepsDelegate.clearSteps();
            stepsDelegate.closeSession();
        }
    }
}
