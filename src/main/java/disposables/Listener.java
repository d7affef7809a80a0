/*
 * Callback receiving emitted values as untyped Objects through onValue.
 */
package disposables;

public interface Listener {
    void onValue(Object obj);
}
