package app.offline;

import com.mapbox.common.TileRegionLoadProgress;
import com.mapbox.common.TileRegionLoadProgressCallback;
import com.mapbox.maps.StylePackLoadProgress;
import com.mapbox.maps.StylePackLoadProgressCallback;

import kotlinx.coroutines.channels.ProducerScope;
import state.ProgressState;

/**
 * Forwards Mapbox style pack and tile region load progress to a listener as a {@link ProgressState}
 * holding the completed fraction of required resources.
 */
public final class LoadProgressForwarder implements StylePackLoadProgressCallback, TileRegionLoadProgressCallback {

    public final ProducerScope target;

    public LoadProgressForwarder(ProducerScope target) {
        this.target = target;
    }

    @Override
    public void run(StylePackLoadProgress progress) {
        // The double cast keeps the division from truncating: 3 of 12 resources gives 0.25, not 0.
        // A required count of zero yields NaN or Infinity.
        double fraction = progress.getCompletedResourceCount() / (double) progress.getRequiredResourceCount();
        target.offer(new ProgressState(fraction));
    }

    @Override
    public void run(TileRegionLoadProgress progress) {
        // This is the same fraction as for style packs, so the listener cannot tell the two
        // download kinds apart.
        double fraction = progress.getCompletedResourceCount() / (double) progress.getRequiredResourceCount();
        target.offer(new ProgressState(fraction));
    }
}
