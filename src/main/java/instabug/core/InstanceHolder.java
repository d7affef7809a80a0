/*
 * Exposes one shared instance of itself and carries no state.
 */
package instabug.core;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
