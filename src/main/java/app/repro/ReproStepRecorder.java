/*
 * Declares the operations of a repro steps recorder: recording steps, view pairs, step events and
 * screenshots into a ReproSession, plus starting, pausing, ending, closing or discarding that
 * session and toggling capture.
 */
package app.repro;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public interface ReproStepRecorder {
    void addScreenshot(String str);

    void recordStep(String event, String action, String throwable);

    void recordViewPair(View zoomableView, View view);

    ReproSession getSession();

    void startSession();

    void endSession();

    void clearSteps();

    void pause();

    ArrayList getSteps();

    void closeSession();

    void trackActivity(WeakReference zoomableView);

    void recordStepEvent(ReproSession zoomableView, String view, String throwable, String view2, String zoomableView2);

    void discardSession();

    void setCapturing(boolean z);

}
