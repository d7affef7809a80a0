/*
 * Builds one composable provider from the default snackbar slot at class load. The static
 * initializer also creates a hike-preview lambda.
 */
package app.hiking.ui;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class ThemeLocals {

    public static final ComposableHolder localProvider = ComposableLambdas.lambdaInstance(SnackbarSlot.defaultSlot, false, -1321980286);

    static {
        ComposableLambdas.lambdaInstance(PreviewContent.hikePreview.INSTANCE, false, -928314958);
    }
}
