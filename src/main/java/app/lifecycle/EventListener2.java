/*
 * Callback contract taking one event tag string, implemented by EventDispatcher.
 */
package app.lifecycle;

public interface EventListener2 {
    void onEvent(String eventTag);
}
