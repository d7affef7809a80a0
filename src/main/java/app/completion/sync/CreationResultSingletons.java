/*
 * Three CreationResult markers: initial, success and failure. There is no equals override, so each
 * one equals only itself.
 */
package app.completion.sync;

public final class CreationResultSingletons implements CreationResult {
   public static final CreationResultSingletons initial = new CreationResultSingletons();
   public static final CreationResultSingletons success = new CreationResultSingletons();
   public static final CreationResultSingletons failure = new CreationResultSingletons();
}
