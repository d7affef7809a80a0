/*
 * Holds three composable lambda holders, each created once when the class loads from an
 * ImageContent instance (painter, error, loading), the flag false and a fixed int.
 */
package app.compose.widgets;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class ReviewKeys {

    public static final ComposableHolder keyPrimary;
    public static final ComposableHolder keySecondary;
    public static final ComposableHolder keyTertiary;

    static {
        keyPrimary = ComposableLambdas.composableLambda(ImageContent.PainterInstance, false, 162396814);
        keySecondary = ComposableLambdas.composableLambda(ImageContent.ErrorInstance, false, -2065608088);
        keyTertiary = ComposableLambdas.composableLambda(ImageContent.LoadingInstance, false, -1965413692);
    }
}
