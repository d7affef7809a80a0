package app.async;

/**
 * Holds shared {@link ItemHandler} instances.
 */
public final class ItemHandlers {
    /**
     * A no-op {@link ItemHandler}.
     */
    public static final EmptyItemHandler EMPTY = new EmptyItemHandler();
}
