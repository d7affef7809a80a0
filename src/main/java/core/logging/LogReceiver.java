/*
 * Single-method receiver that the dispatcher calls once for each object it distributes.
 */
package core.logging;

public interface LogReceiver {
    void invoke(Object obj);
}
