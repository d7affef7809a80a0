package app.gotonavigation.actions;

/**
 * Three separate RouteEvent singletons. Equals is not overridden, so comparisons are by identity,
 * and each constant is distinct from the others.
 */
public final class RouteEventDefault implements RouteEvent {
        public static final RouteEventDefault first = new RouteEventDefault();
        public static final RouteEventDefault second = new RouteEventDefault();
        public static final RouteEventDefault third = new RouteEventDefault();
    }
