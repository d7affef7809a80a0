package app.async;

/**
 * Handler type of the shared instances in {@link ItemHandlers}; it declares no members of its own.
 */
public interface ItemHandler {
}
