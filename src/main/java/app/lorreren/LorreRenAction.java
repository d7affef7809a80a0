/*
 * Marker type for actions on this screen; StartRouteAction implements it.
 */
package app.lorreren;

public interface LorreRenAction {
}
