/*
 * Minimal queue contract: offer adds an element, poll removes one, and isEmpty and clear complete
 * the set.
 */
package app.queue;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll();
}
