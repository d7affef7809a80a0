/*
 * Holds three process-wide Dispatcher instances, each built by CallKitHelper.lazyOf from a
 * singleton factory. getFeatureProvider reads the feature dispatcher's value and casts it to
 * FeatureProvider.
 */
package anr.detection;

import app.hiking.ui.CallKitHelper;

import runtime.Dispatcher;

public abstract class FeatureProviders {
    public static final Dispatcher sessionProvider = CallKitHelper.lazyOf(FinalState.INSTANCE);
    public static final Dispatcher featureProvider = CallKitHelper.lazyOf(ReadMessage.INSTANCE);
    public static final Dispatcher bugProvider = CallKitHelper.lazyOf(AnrDetectorFactory.INSTANCE);

    public static FeatureProvider getFeatureProvider() {
        return (FeatureProvider) featureProvider.getValue();
    }
}
