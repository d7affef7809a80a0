/*
 * An event with no data; the one shared INSTANCE signals a reset.
 */
package app.navigation.reroute;

public final class RouteReset extends RouteEvent {

    public static final RouteReset INSTANCE = new RouteReset();
}
