/*
 * Declares no methods beyond the four that SimpleQueue defines.
 */
package app.queue;

public interface PlainQueue extends SimpleQueue {
}
