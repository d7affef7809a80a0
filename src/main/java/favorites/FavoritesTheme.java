package favorites;

import app.explore.d0_2;

/**
 * {@code FavoritesTheme} holds the Compose lambda instances
 * used within the Favorites feature.
 */
public abstract class FavoritesTheme {

    /**
     * Both styles are built once during class initialization and shared by every caller.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerStyle = d0_2.O(FavoriteHelperContent.headerLambda, false, 947904597);

    /**
     * Passed false like headerStyle; keep the integer argument unchanged for this lambda.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemStyle = d0_2.O(
            FavoriteHelperContent.itemLambda, false, -1973717350
    );

    static {
        // preview lambda instances are created but not kept
        d0_2.O(FavoriteRoutesPreview.previewLambda1, false, 2140190414);
        d0_2.O(FavoriteRoutesPreview.previewLambda2, false, 167104871);
        d0_2.O(FavoriteRoutesPreview.previewLambda3, false, 800243473);
        d0_2.O(FavoriteRoutesPreview.previewLambda4, false, -748009310);
    }
}
