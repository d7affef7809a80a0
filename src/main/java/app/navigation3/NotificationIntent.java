package app.navigation3;

/**
 * What a notification intent asks the home screen to open; NotificationDeeplinkAction dispatches on it.
 */
public interface NotificationIntent {
}
