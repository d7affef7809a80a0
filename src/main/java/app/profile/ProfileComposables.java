/*
 * Registers the profile sheet composable lambdas through ComposableLambdas.composableLambda. The
 * Empty, Error, Item and Image lambdas are kept as public fields. The static block creates the
 * Time and Default lambdas and discards the results.
 */
package app.profile;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class ProfileComposables {

    public static final ComposableHolder emptyContent =
            ComposableLambdas.composableLambda(SheetComposables.Empty, false, -717489380);

    public static final ComposableHolder errorContent =
            ComposableLambdas.composableLambda(SheetComposables.Error, false, -352486937);

    public static final ComposableHolder itemContent =
            ComposableLambdas.composableLambda(SheetComposables.Item, false, -822349746);

    public static final ComposableHolder imageContent =
            ComposableLambdas.composableLambda(SheetComposables.Image, false, 1521045909);

    static {
        // Runs after the four field initializers above, in class initialization order.
        ComposableLambdas.composableLambda(SheetComposables.Time, false, 1884163910);
        ComposableLambdas.composableLambda(SheetComposables.Default, false, -2145877433);
    }
}
