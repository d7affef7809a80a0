/*
 * A switchable component that takes a delay value and an integer level.
 */
package timing;

public interface Throttle {
    boolean isEnabled();
    void setDelay(long delay);
    void setLevel(int Level);
}
