/*
 * Defers a runnable to the activity's next frame draw and watches draws until fully drawn
 * reporting is done. execute stores the runnable and forces a redraw. onDraw runs it once, and
 * when the reporter is marked done or the ten-second deadline passes, it posts run to detach the
 * draw listener.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class k_2 implements j_2, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity d;
    /**
     * c tracks whether the draw listener is attached, so c() adds it at most once until c is
     * cleared.
     */
    public boolean c;
    public Runnable b;
    public final long a;

    public k_2(ComponentActivity activity) {
        this.d = activity;
        // draws are no longer watched after ten seconds
        this.a = SystemClock.uptimeMillis() + 10000;
        this.c = false;
    }

    public final void b() {
        ComponentActivity activity = this.d;
        View decorView = activity.getWindow().getDecorView();
        decorView.removeCallbacks(this);
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }

    public final void c(View view) {
        if (this.c) {
            return;
        }
        this.c = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.b = runnable;
        View decorView = this.d.getWindow().getDecorView();
        // With the listener attached, invalidating the decor view is enough to reach onDraw;
        // invalidate is for the main thread, so other threads use postInvalidate.
        if (this.c) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new b_2(1, this));
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.b;
        ComponentActivity activity = this.d;
        if (runnable != null) {
            runnable.run();
            this.b = null;
            FullyDrawnReporter reporter = activity.getFullyDrawnReporter();
            boolean fullyDrawnReported;
            synchronized (reporter.a) {
                fullyDrawnReported = reporter.b;
            }
            if (fullyDrawnReported) {
                this.c = false;
                // Removal is posted rather than done inline, because the platform does not allow
                // removing a draw listener from inside onDraw.
                activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // Draws with nothing pending still count toward the deadline: once uptime passes a, the
        // listener is detached.
        if (SystemClock.uptimeMillis() > this.a) {
            this.c = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.d.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
