/*
 * Holds two linked lists, one for pending and one for sent events, and sets both the event cap and
 * the batch size to 25; nothing in this class applies those limits.
 */
package analytics4;

import java.util.LinkedList;

import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBuffer {
    public final int maxBatchSize;
    public final int maxEvents;
    public final LinkedList pendingEvents;
    public final LinkedList sentEvents;

    public EventBuffer() {
        this.pendingEvents = new LinkedList<>();
        this.sentEvents = new LinkedList<>();
        SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.maxEvents = 25;
        this.maxBatchSize = 25;
    }
}
