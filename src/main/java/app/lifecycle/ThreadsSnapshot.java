/*
 * Holds the thread list captured between a start and an end time; the constructor keeps the given
 * list reference as is, without copying.
 */
package app.lifecycle;

import java.util.List;

public final class ThreadsSnapshot {
    public final long startTime;
    public final long endTime;
    public final List threads;

    public ThreadsSnapshot(long startTime, long endTime, List threads) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.threads = threads;
    }
}
