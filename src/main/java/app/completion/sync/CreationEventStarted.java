package app.completion.sync;

/**
 * Stateless CreationEvent with no equals override, so equality is identity; compare against
 * instance.
 */
public final class CreationEventStarted implements CreationEvent {
   public static final CreationEventStarted instance = new CreationEventStarted();
}
