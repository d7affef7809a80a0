/*
 * Builds composable lambda holders from PreviewBlock's instances at class load; the small and
 * medium ones are kept in two static fields, and the default one is built without being stored.
 */
package app.compose.widgets;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class RouteKeys {

    public static final ComposableHolder keyFirst;
    public static final ComposableHolder keySecond;

    static {
        keyFirst = ComposableLambdas.composableLambda(PreviewBlock.SmallInstance, false, 1622222830);
        keySecond = ComposableLambdas.composableLambda(PreviewBlock.MediumInstance, false, 1925110221);
        ComposableLambdas.composableLambda(PreviewBlock.DefaultInstance, false, 1825114693);
    }
}
