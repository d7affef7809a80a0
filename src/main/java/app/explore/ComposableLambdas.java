package app.explore;

import androidx.compose.runtime.Composer;
import app.collections.ComposableHolder;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Wraps a composable body in Compose's restartable lambda. A static singleton is built once under
 * its key and held by a {@link ComposableHolder} ({@code composable} gives the Compose lambda itself); a lambda built inside a
 * composition is remembered by the composer under its key ({@code composableLambda(composer, ...)}).
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** Set once the app's start has replayed a restored navigation or opened its first screen. */
    public static boolean navigationRestored;

    /** A singleton lambda, tracked or not, for a body that lives as long as the class. */
    public static ComposableHolder composableLambdaInstance(Object block, boolean tracked, int key) {
        return new ComposableHolder(ComposableLambdaKt.composableLambdaInstance(key, tracked, block));
    }

    public static ComposableHolder composableLambda(Object block, boolean tracked, int key) {
        return composableLambdaInstance(block, tracked, key);
    }

    public static ComposableLambdaImpl composable(Object block, boolean tracked, int key) {
        return (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    public static ComposableHolder lambdaInstance(Object block, boolean tracked, int key) {
        return composableLambdaInstance(block, tracked, key);
    }

    public static ComposableHolder create(Object block, boolean tracked, int key) {
        return composableLambdaInstance(block, tracked, key);
    }

    /** A tracked lambda remembered in the current composition under key. */
    public static ComposableLambdaImpl composableLambda(Composer composer, int key, boolean tracked, Object block) {
        return (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer, key, tracked, block);
    }

    public static ComposableLambdaImpl composableLambda(Composer composer, int key, Object block) {
        return composableLambda(composer, key, true, block);
    }

    public static ComposableLambdaImpl rememberInner(Composer composer, int key, Object block) {
        return composableLambda(composer, key, true, block);
    }
}
