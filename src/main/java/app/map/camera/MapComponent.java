/*
 * Lifecycle contract for map parts that MapComponentList attaches, detaches, orders by priority
 * and binds gestures for.
 */
package app.map.camera;

public interface MapComponent {
    void unbindGestures();

    void attachToMap();

    void bindGestures();

    void detachFromMap();

    Integer getPriority();
}
