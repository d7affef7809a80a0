/*
 * Builds composable lambda instances once, at class load. Two are exposed as static providers, and
 * a third is created in the static initializer without being stored.
 */
package app.hiking.ui;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class ThemeDefaults {

    public static final ComposableHolder alternateProvider = ComposableLambdas.lambdaInstance(PreviewContent.chipPreview.INSTANCE, false, -613619430);
    public static final ComposableHolder snackbarProvider = ComposableLambdas.lambdaInstance(SnackbarSlot.snackbarSlot, false, 147592455);

    static {
        ComposableLambdas.lambdaInstance(PreviewContent.listPreview.INSTANCE, false, -40648032);
    }
}
