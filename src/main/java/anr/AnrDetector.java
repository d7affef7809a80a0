/*
 * Worker thread that the plugin creates and starts with two callbacks and a back-reference to the
 * plugin. run names the thread and executes its work through a wrapped runnable. interrupt also
 * sets a flag that the loop can check.
 */
package anr;

import androidx.activity.b_2;

import app.anr2.AnrReportFactory;
import app.anr2.ZoneIdConverter;

import wrappers.RunnableWrapper;

public final class AnrDetector extends Thread {
    public boolean interrupted;
    public boolean running;

    public AnrReportFactory anrDetectedCallback;
    public ZoneIdConverter torteToCallback;
    public AnrPlugin plugin;

    // Besides interrupting the thread, flags the detector so its loop can stop.
    @Override
    public final void interrupt() {
        super.interrupt();
        this.interrupted = true;
    }

    @Override
    public final void run() {
        setName("Instabug ANR detector thread");
        b_2 runnable = new b_2(26, this);
        new RunnableWrapper(runnable, 7).run();
    }

    public static final int INITIAL_STATE = 0;
}
