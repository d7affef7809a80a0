package navigation;

/**
 * Type under which the DI graph hands out the notification handles (NotificationHelper) used while
 * going to a route's start point; its callers use no members of it.
 */
public interface GoToNavigationRepository {
}
