/*
 * Marks the owning handler as loaded when the map finishes loading, after first invoking the
 * labelLocaleState callback. Until the flag is set, CameraChangeListener withholds camera changes
 * from zoomState.
 */
package app.map.camera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener;

public final class MapLoadedListener implements OnMapLoadedListener {
    public final MapInteractionHandler owner;

    public MapLoadedListener(MapInteractionHandler mapInteractionHandler) {
        this.owner = mapInteractionHandler;
    }

    @Override
    public final void onMapLoaded(MapLoadedEventData mapLoadedEventData) {
        // The state is read when the event arrives, so the callback that is current at load time
        // is the one that runs.
        MapInteractionHandler mapInteractionHandler = this.owner;
        Intrinsics.checkNotNullParameter(mapInteractionHandler, "this$0");
        Intrinsics.checkNotNullParameter(mapLoadedEventData, "it");
        ((Function0) mapInteractionHandler.listeners.labelLocaleState.getValue()).invoke();
        mapInteractionHandler.mapLoaded = true;
    }
}
