/*
 * Lists the seven fragment lifecycle events that StateDispatcher broadcasts.
 */
package app.diagnostics4;

public enum LifecycleEvent {
    STARTED, RESUMED, PAUSED, STOPPED, ATTACHED, VIEW_CREATED, DETACHED
}
