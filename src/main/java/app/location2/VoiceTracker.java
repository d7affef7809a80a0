package app.location2;

import analytics.AppUtils;
import app.compose.utils.ComposeHelpers;
import app.flow2.PartitionedFlow;
import app.ui.util.AppHelpers;
import app.profile.settings.n0_2;
import n40.r_2;
import o30.u_2;
import p80.r1_2;
import p80.s1_2;
import r80.e_2;

/**
 * Tracks voice instructions and the step distance. b() attaches both observers and a() detaches
 * them and cancels pending emits.
 */
public final class VoiceTracker implements c40.d_2 {
    public final e_2 scope = AppHelpers.createCoroutineScope(ComposeHelpers.createDefaultState().c(n0_2.a));
    public final r1_2 voiceFlow = s1_2.b(0, 0, null, 7);
    public final PartitionedFlow voiceChannel = AppUtils.asPublishFlow(voiceFlow);
    public final VoiceInstructionsObserver voiceObserver = new VoiceInstructionsObserver(this);
    /**
     * Kind 1 selects the branch that writes distance.
     */
    public final RouteProgressObserver routeProgressObserver = new RouteProgressObserver(this, 1);
    /**
     * Written from the progress callback. It is 0 when no step info is present.
     */
    public double distance;

    @Override
    public final void b(u_2 processor) {
        // Reset on each attach, so a value from an earlier session is not reported.
        this.distance = 0.0;
        VoiceInstructionsObserver voiceInstructionsObserver = this.voiceObserver;
        AppUtils.requireNonNullParameter(voiceInstructionsObserver, "voiceInstructionsObserver");
        r_2 navigationSession = processor.h;
        navigationSession.getClass();
        navigationSession.n.add(voiceInstructionsObserver);
        RouteProgressObserver routeProgressObserver = this.routeProgressObserver;
        AppUtils.requireNonNullParameter(routeProgressObserver, "routeProgressObserver");
        navigationSession.b(routeProgressObserver);
    }

    @Override
    public final void a(u_2 processor) {
        // Cancels emits still running before the observers are detached.
        app.util.AppUtils.cancelChildren(this.scope.a);
        VoiceInstructionsObserver voiceInstructionsObserver = this.voiceObserver;
        AppUtils.requireNonNullParameter(voiceInstructionsObserver, "voiceInstructionsObserver");
        r_2 navigationSession = processor.h;
        navigationSession.getClass();
        navigationSession.n.remove(voiceInstructionsObserver);
        RouteProgressObserver routeProgressObserver = this.routeProgressObserver;
        AppUtils.requireNonNullParameter(routeProgressObserver, "routeProgressObserver");
        navigationSession.getClass();
        // Removed from the j list directly, matching how RouteProgressTracker detaches.
        navigationSession.j.remove(routeProgressObserver);
    }
}
