package favorites;

import java.util.List;

/**
 * {@code OverviewArguments} holds the single-entry list built
 * from {@link FavoriteNavBuilder#overviewType}.
 */
public abstract class OverviewArguments {

    /**
     * Single-entry list built from the overview type.
     */
    public static final List navArguments;

    static {
        // Evaluated once at class load and shared by every reader of the list.
        navArguments = kotlin.collections.CollectionsKt.listOf(androidx.navigation.NavDeepLinkDslBuilderKt.navDeepLink(FavoriteNavBuilder.overviewType));
    }
}
