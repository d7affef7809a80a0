/*
 * Segment of atomic cells for the semaphore, built on the coroutines Segment base class with an id
 * and a link to the previous segment. Its cell count and its reported slot count both come from
 * SemaphoreConfig.segmentSize, and a cancelled cell holds SemaphoreConfig.cancelled.
 */
package semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Segment;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    public final AtomicReferenceArray cells;

    public SemaphoreSegment(final long id, SemaphoreSegment previous, final int i) {
        super(id, previous, i);
        this.cells = new AtomicReferenceArray<>(SemaphoreConfig.segmentSize);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConfig.segmentSize;
    }

    // Marks the cell as cancelled and reports it to the segment.
    @Override
    public final void onCancellation(final int n, final Throwable cause, final kotlin.coroutines.CoroutineContext context) {
        this.cells.set(n, SemaphoreConfig.cancelled);
        this.onSlotCleaned();
    }

    @Override
    public final String toString() {
        // The text form shows the segment id and its hash code.
        final StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
        sb.append(this.id);
        sb.append(", hashCode=");
        sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
    }
}
