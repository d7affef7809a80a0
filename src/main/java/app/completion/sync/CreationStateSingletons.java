/*
 * Three SyncState markers (loading, empty and error), used alongside CreationsLoadedState; each
 * one equals only itself.
 */
package app.completion.sync;

public final class CreationStateSingletons implements SyncState {
   public static final CreationStateSingletons loading = new CreationStateSingletons();
   public static final CreationStateSingletons empty = new CreationStateSingletons();
   public static final CreationStateSingletons error = new CreationStateSingletons();
}
