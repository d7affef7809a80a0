/*
 * Static tuning values and four named marker objects shared by the semaphore segment code; each
 * tuning value is looked up by name through j_2.f0.
 */
package semaphore;

import app.hiking.ui.j_2;
import instabug.core.g_2;

public abstract class SemaphoreConfig {
    public static final int maxSpinCycles;
    public static final g_2 permit;
    public static final g_2 taken;
    public static final g_2 broken;
    public static final g_2 cancelled;
    public static final int segmentSize;

    static {
        maxSpinCycles = j_2.f0("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
        permit = new g_2("PERMIT", 1);
        taken = new g_2("TAKEN", 1);
        broken = new g_2("BROKEN", 1);
        cancelled = new g_2("CANCELLED", 1);
        // SemaphoreSegment sizes its cell array and its slot count from this value.
        segmentSize = j_2.f0("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    }
}
