/*
 * Clock backed by SystemClock.elapsedRealtime, which gives milliseconds since boot including deep
 * sleep. It is shared through one static instance.
 */
package app.network4;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
    public static final ElapsedRealtimeClock instance = new ElapsedRealtimeClock();

    @Override // app.network4.Clock
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
