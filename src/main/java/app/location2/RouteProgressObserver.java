/*
 * Dispatches route progress callbacks by kind. Kind 0 treats owner as a RouteProgressTracker and
 * launches an ItemEmitter coroutine in its scope. Any other kind treats owner as a VoiceTracker
 * and stores the current step's remaining distance in its distance field. RouteProgressTracker
 * passes kind 0 and VoiceTracker passes kind 1. If the kind does not match the owner's type, the
 * cast throws ClassCastException.
 */
package app.location2;

import com.mapbox.navigation.base.trip.model.RouteLegProgress;
import com.mapbox.navigation.base.trip.model.RouteProgress;
import com.mapbox.navigation.base.trip.model.RouteStepProgress;
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RouteProgressObserver implements com.mapbox.navigation.core.trip.session.RouteProgressObserver {
    public final int kind;
    public final MapboxNavigationObserver owner;

    public RouteProgressObserver(MapboxNavigationObserver routeModule, int kind) {
        this.kind = kind;
        this.owner = routeModule;
    }

    @Override
    public final void onRouteProgressChanged(final RouteProgress routeProgress) {
        int kind = this.kind;
        MapboxNavigationObserver routeModule = this.owner;
        switch (kind) {
            case 0:
                RouteProgressTracker routeProgressTracker = (RouteProgressTracker) routeModule;
                Intrinsics.checkNotNullParameter(routeProgressTracker, "this$0");
                ItemEmitter itemEmitter = new ItemEmitter(routeProgressTracker, routeProgress);
                BuildersKt.launch(routeProgressTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, itemEmitter);
                return;
            default:
                VoiceTracker voiceTracker = (VoiceTracker) routeModule;
                Intrinsics.checkNotNullParameter(voiceTracker, "this$0");
                // Defaults to 0 when there is no current leg or step progress. For example, a
                // progress with a null leg sets distance to 0, not to its previous value.
                double d = 0;
                RouteLegProgress guidanceInfo = routeProgress.getCurrentLegProgress();
                if (guidanceInfo != null) {
                    RouteStepProgress stepInfo = guidanceInfo.getCurrentStepProgress();
                    if (stepInfo != null) {
                        // The float remaining distance widens to double.
                        d = stepInfo.getDistanceRemaining();
                    }
                }
                voiceTracker.distance = d;
                return;
        }
    }
}
