/*
 * Builds shared ComposableHolder values once, at class initialization, by wrapping
 * ProfileItemLambda and ProfileContentLambda entries with ComposableLambdas.composableLambda, each
 * with false and a fixed integer key.
 */
package profile;

import app.explore.ComposableLambdas;
import app.collections.ComposableHolder;

public abstract class ProfileLambdas {

    /**
     * The pairings follow the wrapped entries, not the field names: headerLambda wraps spacerItem,
     * and footerLambda wraps headerItem.
     */
    public static final ComposableHolder headerLambda = ComposableLambdas.composableLambda(ProfileItemLambda.spacerItem, false, 795409598);
    public static final ComposableHolder listLambda = ComposableLambdas.composableLambda(ProfileItemLambda.loadingItem, false, 768108042);
    public static final ComposableHolder footerLambda = ComposableLambdas.composableLambda(ProfileItemLambda.headerItem, false, 830116019);
    public static final ComposableHolder emptyLambda = ComposableLambdas.composableLambda(ProfileItemLambda.refreshErrorItem, false, -1172195310);
    public static final ComposableHolder errorLambda = ComposableLambdas.composableLambda(ProfileItemLambda.appendErrorItem, false, 1120460657);

    static {
        // These three calls run once, during class initialization, before any field of this class
        // is first returned.
        ComposableLambdas.composableLambda(ProfileContentLambda.PreviewContent, false, -1891475305);
        ComposableLambdas.composableLambda(ProfileContentLambda.ScreenContent, false, -920832720);
        ComposableLambdas.composableLambda(ProfileContentLambda.PlaceholderContent, false, -1471429621);
    }
}
