/*
 * Two stateless shared instances, ENTER and EXIT, distinguishable only by reference.
 */
package markers;

public final class Transition implements AnimationConfig {
    public static final Transition ENTER;
    public static final Transition EXIT;

    static {
        ENTER = new Transition();
        EXIT = new Transition();
    }
}
