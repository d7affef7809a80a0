/*
 * Stateless loading state shared through its single INSTANCE.
 */
package app.lorreren;

public final class LorreRenLoadingState extends LorreRenState {
    public static final LorreRenLoadingState INSTANCE = new LorreRenLoadingState();
}
