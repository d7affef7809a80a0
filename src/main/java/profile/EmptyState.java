/*
 * Shared ListItem singleton for the empty case; compare against instance, since equals is not
 * overridden.
 */
package profile;

public final class EmptyState implements ListItem {

    public static final EmptyState instance = new EmptyState();

    public EmptyState() {
    }
}
