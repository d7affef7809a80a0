/*
 * Registers bottom-sheet composable lambdas through ComposableLambdas.composableLambda. Only the
 * Loading one is kept, as sheetContent. The static block creates the others and drops their
 * results.
 */
package app.profile;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class BottomSheetComposables {

    public static final ComposableHolder sheetContent =
            ComposableLambdas.composableLambda(SheetComposables.Loading, false, -2140820318);

    static {
        // Runs after the sheetContent initializer, following class initialization order.
        ComposableLambdas.composableLambda(SheetComposables.Newsletter, false, -1502682941);
        ComposableLambdas.composableLambda(SheetComposables.Notification, false, -172501960);
        ComposableLambdas.composableLambda(SheetComposables.Route, false, 898901022);
        ComposableLambdas.composableLambda(SheetComposables.Avatar, false, 1667902681);
    }
}
