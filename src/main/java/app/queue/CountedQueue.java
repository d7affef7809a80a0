/*
 * Queue type joining QueueBase and SimpleQueue that also reports its element count.
 */
package app.queue;

import queuecore.QueueBase;

public interface CountedQueue extends QueueBase, SimpleQueue {
    int size();
}
