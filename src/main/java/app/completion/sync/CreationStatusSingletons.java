/*
 * Three CreationStatus markers: idle, running and done. CreationsWithState is the other
 * CreationStatus here, and each marker equals only itself.
 */
package app.completion.sync;

public final class CreationStatusSingletons implements CreationStatus {
   public static final CreationStatusSingletons idle = new CreationStatusSingletons();
   public static final CreationStatusSingletons running = new CreationStatusSingletons();
   public static final CreationStatusSingletons done = new CreationStatusSingletons();
}
