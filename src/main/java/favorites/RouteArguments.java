package favorites;

import java.util.List;

/**
 * {@code RouteArguments} holds the argument list declared
 * for the {@code routeId} key.
 */
public abstract class RouteArguments {

    /**
     * List of argument definitions built from the {@code routeId} key.
     */
    public static final List navArguments;

    static {
        // Evaluated once at class load from the routeId key and its declared type.
        navArguments = sr.a_2.L0(m70.h_2.v("routeId", FavoriteNavBuilder.routeIdType));
    }
}
