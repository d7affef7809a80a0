/*
 * Tracks voice guidance for a MapboxNavigation session through two observers. A
 * VoiceInstructionsObserver launches an emitter coroutine in scope for each instruction. A kind-1
 * RouteProgressObserver keeps distance equal to the current step's remaining distance. Subscribers
 * read voiceChannel, a read-only view of voiceFlow. onAttached resets distance and registers both
 * observers; onDetached cancels running emitters and unregisters both, leaving scope usable for a
 * later attach.
 */
package app.location2;

import com.mapbox.navigation.core.MapboxNavigation;
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

public final class VoiceTracker implements MapboxNavigationObserver {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    /**
     * With no replay and no buffer, emits suspend until all current voiceChannel subscribers
     * receive them, and they are lost if none are collecting.
     */
    public final MutableSharedFlow voiceFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow voiceChannel = FlowKt.asSharedFlow(voiceFlow);
    public final VoiceInstructionsObserver voiceObserver = new VoiceInstructionsObserver(this);
    public final RouteProgressObserver routeProgressObserver = new RouteProgressObserver(this, 1);
    /**
     * Written from route progress callbacks. It is 0 until the first update after attach and keeps
     * its last value after detach.
     */
    public double distance;

    @Override
    public final void onAttached(MapboxNavigation processor) {
        // Reset before registering, so a value from an earlier session is not seen before the
        // first progress update.
        this.distance = 0.0;
        VoiceInstructionsObserver voiceInstructionsObserver = this.voiceObserver;
        Intrinsics.checkNotNullParameter(voiceInstructionsObserver, "voiceInstructionsObserver");
        MapboxNavigation navigationSession = processor;
        navigationSession.getClass();
        navigationSession.registerVoiceInstructionsObserver(voiceInstructionsObserver);
        RouteProgressObserver routeProgressObserver = this.routeProgressObserver;
        Intrinsics.checkNotNullParameter(routeProgressObserver, "routeProgressObserver");
        navigationSession.registerRouteProgressObserver(routeProgressObserver);
    }

    @Override
    public final void onDetached(MapboxNavigation processor) {
        JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        VoiceInstructionsObserver voiceInstructionsObserver = this.voiceObserver;
        Intrinsics.checkNotNullParameter(voiceInstructionsObserver, "voiceInstructionsObserver");
        MapboxNavigation navigationSession = processor;
        navigationSession.getClass();
        navigationSession.unregisterVoiceInstructionsObserver(voiceInstructionsObserver);
        RouteProgressObserver routeProgressObserver = this.routeProgressObserver;
        Intrinsics.checkNotNullParameter(routeProgressObserver, "routeProgressObserver");
        navigationSession.getClass();
        navigationSession.unregisterRouteProgressObserver(routeProgressObserver);
    }
}
