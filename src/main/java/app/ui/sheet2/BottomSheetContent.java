/*
 * Builds six shared composable lambdas for a bottom sheet's slots once, when the class loads, and
 * exposes them as static fields. Each one wraps an entry of ComposableSingletons, using the flag
 * false and a fixed integer key. The static block is the only place that writes these fields, so
 * they are set before any caller can read them.
 */
package app.ui.sheet2;

import app.explore.ComposableLambdas;

import lambda.ComposableLambdaImpl;

public abstract class BottomSheetContent {
    public static final ComposableLambdaImpl collapsedContent;
    public static final ComposableLambdaImpl dragHandle;
    public static final ComposableLambdaImpl expandedContent;
    public static final ComposableLambdaImpl footerContent;
    public static final ComposableLambdaImpl headerContent;
    public static final ComposableLambdaImpl peekContent;

    static {
        // The pairings follow the code, not the field names: peek, expanded and collapsed wrap the
        // three empty entries, dragHandle wraps header, headerContent wraps content and
        // footerContent wraps footer.
        final ComposableSingletons emptyLeading = ComposableSingletons.emptyLeading;
        final ComposableLambdaImpl peekContent2 = ComposableLambdas.composableLambda(emptyLeading, false, -193882034);
        peekContent = peekContent2;
        final ComposableSingletons emptyMiddle = ComposableSingletons.emptyMiddle;
        final ComposableLambdaImpl expandedContent2 = ComposableLambdas.composableLambda(emptyMiddle, false, -1515094212);
        expandedContent = expandedContent2;
        final ComposableSingletons emptyTrailing = ComposableSingletons.emptyTrailing;
        final ComposableLambdaImpl collapsedContent2 = ComposableLambdas.composableLambda(emptyTrailing, false, 1207529984);
        collapsedContent = collapsedContent2;
        final ComposableSingletons header = ComposableSingletons.header;
        final ComposableLambdaImpl dragHandle2 = ComposableLambdas.composableLambda(header, false, -1444029823);
        dragHandle = dragHandle2;
        final ComposableSingletons content = ComposableSingletons.content;
        final ComposableLambdaImpl headerContent2 = ComposableLambdas.composableLambda(content, false, -272821152);
        headerContent = headerContent2;
        final ComposableSingletons footer = ComposableSingletons.footer;
        final ComposableLambdaImpl footerContent2 = ComposableLambdas.composableLambda(footer, false, 898387519);
        footerContent = footerContent2;
        // The lambda built from scaffold is not stored anywhere, so only its construction runs
        // here.
        ComposableLambdas.composableLambda(ComposableSingletons.scaffold, false, 1038902685);
    }
}
