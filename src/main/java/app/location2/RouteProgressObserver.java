package app.location2;

import analytics.AppUtils;
import n40.d0_2;

/**
 * The owner must match kind. 0 needs a RouteProgressTracker and any other value needs a
 * VoiceTracker, or the cast fails.
 */
public final class RouteProgressObserver implements d0_2 {
    public final int kind;
    public final c40.d_2 owner;

    public RouteProgressObserver(c40.d_2 routeModule, int kind) {
        this.kind = kind;
        this.owner = routeModule;
    }

    @Override
    public final void a(final v20.b_2 routeProgress) {
        int kind = this.kind;
        c40.d_2 routeModule = this.owner;
        switch (kind) {
            case 0:
                RouteProgressTracker routeProgressTracker = (RouteProgressTracker) routeModule;
                AppUtils.requireNonNullParameter(routeProgressTracker, "this$0");
                ItemEmitter itemEmitter = new ItemEmitter(routeProgressTracker, routeProgress, null);
                // Launched in the tracker's scope, so a() cancels it with the other emits.
                app.util.AppUtils.launchCoroutine(routeProgressTracker.scope, null, 0, itemEmitter, 3);
                return;
            default:
                VoiceTracker voiceTracker = (VoiceTracker) routeModule;
                AppUtils.requireNonNullParameter(voiceTracker, "this$0");
                // Distance stays 0 when guidance or step info is missing.
                double d = 0;
                v20.a_2 guidanceInfo = routeProgress.e;
                if (guidanceInfo != null) {
                    v20.d_2 stepInfo = guidanceInfo.g;
                    if (stepInfo != null) {
                        d = stepInfo.f;
                    }
                }
                voiceTracker.distance = d;
                return;
        }
    }
}
