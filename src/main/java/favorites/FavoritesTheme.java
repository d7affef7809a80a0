/*
 * Builds Compose lambda wrappers once, during class initialization. Two are kept in public static
 * fields for the Favorites header and items. Four preview lambdas are wrapped in the static block
 * but not stored anywhere.
 */
package favorites;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * {@code FavoritesTheme} holds the Compose lambda instances
 * used within the Favorites feature.
 */
public abstract class FavoritesTheme {

    /**
     * The integer is passed as the lambda's key and false as its tracked flag. Each wrapper in
     * this class gets a distinct key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerStyle = (androidx.compose.runtime.internal.ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(947904597, false, FavoriteHelperContent.headerLambda);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemStyle = (androidx.compose.runtime.internal.ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(
            -1973717350, false, FavoriteHelperContent.itemLambda
    );

    static {
        // preview lambda instances are created but not kept
        ComposableLambdaKt.composableLambdaInstance(2140190414, false, FavoriteRoutesPreview.previewLambda1);
        // The result is discarded, so only the wrapping side effect of this call remains.
        ComposableLambdaKt.composableLambdaInstance(167104871, false, FavoriteRoutesPreview.previewLambda2);
        ComposableLambdaKt.composableLambdaInstance(800243473, false, FavoriteRoutesPreview.previewLambda3);
        ComposableLambdaKt.composableLambdaInstance(-748009310, false, FavoriteRoutesPreview.previewLambda4);
    }
}
