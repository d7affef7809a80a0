/*
 * Marker subtype of Listener that adds no methods of its own.
 */
package disposables;

public interface ValueListener extends Listener {
}
