package analytics3;

import app.dispatch4.MultiRoleHandler;
import app.listeners2.SuspendCallback;
import provider.BitmapScaler;
import app.ui.util.CoreUtilsKt;

import java.util.Objects;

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
        MultiRoleHandler multiRoleHandler = com.instabug.apm.a_2.a;
        // launch end time in microseconds
        BitmapScaler.getInstance().launchEndMicros = System.nanoTime() / 1000;
        MultiRoleHandler handler = com.instabug.apm.a_2.a;
        // Throws before the async call is queued if the handler is unset.
        Objects.requireNonNull(handler);
        CoreUtilsKt.executeApiCallAsync(new com.mapbox.common.battery.a_2(17, handler), "APM.endAppLaunch");
    }
}
