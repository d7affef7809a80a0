package analytics3;

import com.instabug.apm.APM;
import app.listeners2.SuspendCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppLaunchTracker implements SuspendCallback {
    @Override
    public final Object fetch(Continuation continuation) {
        // Returns at once without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public final void reset() {
        // nanoTime is monotonic, so the stored value only compares with other nanoTime readings.
        // For example, 2_500_000 ns is stored as 2_500 µs.
        // launch end time in microseconds
        // The served APM SDK records the launch end and sends it on its own executor.
        APM.endAppLaunch();
    }
}
