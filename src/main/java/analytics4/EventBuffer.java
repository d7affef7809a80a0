package analytics4;

import java.util.LinkedList;

import p80.s1_2;

/**
 * Both lists start empty. maxEvents and maxBatchSize are always 25.
 */
public final class EventBuffer {
    public final int maxBatchSize;
    public final int maxEvents;
    public final LinkedList pendingEvents;
    public final LinkedList sentEvents;

    public EventBuffer() {
        this.pendingEvents = new LinkedList<>();
        this.sentEvents = new LinkedList<>();
        s1_2.b(0, 0, null, 6);
        this.maxEvents = 25;
        this.maxBatchSize = 25;
    }
}
