/*
 * Builds composable lambda holders when the class is initialised. Two are kept as primaryKey and
 * secondaryKey for the explore content and search content slots. The static block creates five
 * preview lambdas and discards their return values.
 */
package app.map.search;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class MapKeys {
    public static final ComposableHolder primaryKey = ComposableLambdas.composableLambda(ExploreSlotLambda.Content, false, -23668690);

    public static final ComposableHolder secondaryKey = ComposableLambdas.composableLambda(ExploreSlotLambda.SearchContent, false, 1114199024);

    static {
        ComposableLambdas.composableLambda(PreviewLambda.PreviewDefault, false, -611551373);

        ComposableLambdas.composableLambda(PreviewLambda.PreviewSingleItem, false, 262593720);

        ComposableLambdas.composableLambda(PreviewLambda.PreviewBackground, false, 760907489);

        ComposableLambdas.composableLambda(PreviewLambda.PreviewLoading, false, 1004482608);

        ComposableLambdas.composableLambda(PreviewLambda.PreviewNoData, false, 1476992444);
    }

}
