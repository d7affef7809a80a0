/*
 * Exposes one static composable holder, created once when the class loads, wrapping the next-label
 * composable.
 */
package app.content2;

import app.explore.ComposableLambdas;

import app.collections.ComposableHolder;

public abstract class CompositionLocals {
    public static final ComposableHolder defaultLocal = ComposableLambdas.create(NextLabelComposable.instance, false, 38142554);
}
