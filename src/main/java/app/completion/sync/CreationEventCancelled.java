/*
 * Stateless CreationEvent with no equals override, so equality is identity; compare against
 * instance.
 */
package app.completion.sync;

public final class CreationEventCancelled implements CreationEvent {
   public static final CreationEventCancelled instance = new CreationEventCancelled();
}
