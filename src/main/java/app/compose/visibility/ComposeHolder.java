/*
 * Keeps one composable lambda, built from SlotContentLambda.instance when the class initializes.
 */
package app.compose.visibility;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

/**
 * Holds a composable lambda instance.
 */
public abstract class ComposeHolder {

    public static final ComposableHolder defaultCache = ComposableLambdas.composableLambda(SlotContentLambda.instance, false, -1323344279);

}
