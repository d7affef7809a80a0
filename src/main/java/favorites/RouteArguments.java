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
        navArguments = kotlin.collections.CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("routeId", FavoriteNavBuilder.routeIdType));
    }
}
