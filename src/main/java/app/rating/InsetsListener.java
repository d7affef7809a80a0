/*
 * Window-insets listener with two behaviours chosen by kind. Kind 0 forwards each insets change to
 * a background task for a KeyboardDetector. Any other kind treats target as a
 * WindowInsetsController and hides the system bars whenever they are visible. Both return the
 * insets unchanged.
 */
package app.rating;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import app.executor.BackgroundExecutor;

import com.batch.android.dispatch.u_2;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public InsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (kind) {
            case 0:
            KeyboardDetector outer = (KeyboardDetector) target;
            // The timestamp is taken on the calling thread in monotonic microseconds, so it marks
            // when the insets arrived rather than when the background task runs.
            long entryTimeMicros = System.nanoTime() / 1000;
            BackgroundExecutor.execute(
                new u_2(
                    insets,
                    outer,
                    entryTimeMicros,
                    2
                ),
                "KeyboardListener"
            );
            return insets;
        default:
            // keeps the system bars hidden whenever they become visible
            if (
                insets.isVisible(WindowInsets.Type.statusBars()) ||
                    insets.isVisible(WindowInsets.Type.navigationBars())
            ) {
                ((WindowInsetsController) target).hide(WindowInsets.Type.statusBars());
                ((WindowInsetsController) target).hide(WindowInsets.Type.navigationBars());
            }
            return insets;
        }
    }
}
