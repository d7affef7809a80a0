/*
 * Two shared PermissionResult instances, Granted and Denied, that handlers match events against.
 */
package app.profile.notification;

public final class PermissionStateObjects extends PermissionResult {

    public static final PermissionStateObjects Granted = new PermissionStateObjects();

    public static final PermissionStateObjects Denied = new PermissionStateObjects();
}
