/*
 * Singleton that exposes a static dispatcher, created from RouteRepository when the class first
 * initializes.
 */
package instabug.core;

import app.flow.Dispatcher;
import app.platform.PlatformsKt;

public final class StateHolder implements SdkMarker {
    public static final StateHolder INSTANCE = new StateHolder();
    public static final Dispatcher stateObservable = PlatformsKt.createDispatcher(RouteRepository.INSTANCE);
}
