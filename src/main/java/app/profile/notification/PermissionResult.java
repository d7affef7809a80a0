package app.profile.notification;

/**
 * Outcome of the notification permission request: granted or denied.
 */
public abstract class PermissionResult {
}
