package app.offline;

import com.mapbox.common.TileRegionLoadProgress;
import com.mapbox.common.TileRegionLoadProgressCallback;
import com.mapbox.maps.StylePackLoadProgress;
import com.mapbox.maps.StylePackLoadProgressCallback;

import o80.BaseListener;
import o80.LocationConsumer3;
import state.ProgressState;

/**
 * Forwards Mapbox style pack and tile region load progress to a listener as a {@link ProgressState}
 * holding the completed fraction of required resources.
 */
public final class LoadProgressForwarder implements StylePackLoadProgressCallback, TileRegionLoadProgressCallback {

    public final BaseListener target;

    public LoadProgressForwarder(BaseListener target) {
        this.target = target;
    }

    @Override
    public void run(StylePackLoadProgress progress) {
        // The double cast keeps the division from truncating: 3 of 12 resources gives 0.25, not 0.
        // A required count of zero yields NaN or Infinity.
        double fraction = progress.getCompletedResourceCount() / (double) progress.getRequiredResourceCount();
        ((LocationConsumer3) target).accept(new ProgressState(fraction));
    }

    @Override
    public void run(TileRegionLoadProgress progress) {
        // This is the same fraction as for style packs, so the listener cannot tell the two
        // download kinds apart.
        double fraction = progress.getCompletedResourceCount() / (double) progress.getRequiredResourceCount();
        ((LocationConsumer3) target).accept(new ProgressState(fraction));
    }
}
