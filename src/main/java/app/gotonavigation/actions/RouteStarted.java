package app.gotonavigation.actions;

/**
 * One shared RouteEvent instance. With no equals override, it is compared by identity.
 */
public final class RouteStarted implements RouteEvent {
        public static final RouteStarted instance = new RouteStarted();
    }
