/*
 * Holds one static Dispatcher built by CallKitHelper.lazyOf from LoaderProvider.INSTANCE.
 */
package app.tiles;

import app.hiking.ui.CallKitHelper;

import core.Dispatcher;

public abstract class ResourceLoaderDefaults {
    public static final Dispatcher lazyValue = CallKitHelper.lazyOf(LoaderProvider.INSTANCE);
}
