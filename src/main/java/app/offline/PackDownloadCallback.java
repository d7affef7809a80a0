/*
 * Turns the final result of one Mapbox style pack or tile region download into a state sent on a
 * coroutine producer scope. The kind field, fixed at construction, decides which Mapbox result and
 * error types the single run method casts to, so an instance must only be registered for the
 * matching kind of request. A success logs the formatted downloaded size and the time since
 * startTime, then sends the idle state. A failure converts the Mapbox error type into the app's
 * own error enum and sends it inside an error state.
 */
package app.offline;

import android.content.Context;
import android.text.format.Formatter;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.TileRegion;
import com.mapbox.common.TileRegionCallback;
import com.mapbox.common.TileRegionError;
import com.mapbox.common.TileRegionErrorType;
import com.mapbox.maps.StylePack;
import com.mapbox.maps.StylePackCallback;
import com.mapbox.maps.StylePackError;
import com.mapbox.maps.StylePackErrorType;

import kotlinx.coroutines.channels.ProducerScope;
import state.ErrorState;
import state.IdleState;
import timber.log.Timber;

/**
 * Adapts Mapbox style pack and tile region completion callbacks to a single listener.
 *
 * <p>On success the downloaded size and elapsed time are logged and an idle state is sent; on
 * failure the Mapbox error type is mapped to a {@link PackErrorType} and sent as an error state.</p>
 */
public final class PackDownloadCallback implements StylePackCallback, TileRegionCallback {

    /**
     * Prefixes for the debug log line, which reads for example "Style size 4.2 MB in 350 ms";
     * UNKNOWN_SIZE takes the size's place when the result value is null.
     */
    private static final String STYLE_SIZE_PREFIX = "Style size";
    private static final String TILE_SIZE_PREFIX = "Tile size";
    private static final String UNKNOWN_SIZE = "unknown";

    /** 0 for a style pack download, any other value for a tile region download. */
    public final int kind;
    /**
     * Epoch milliseconds; it must come from System.currentTimeMillis, because run subtracts it
     * from that same clock.
     */
    public final long startTime;
    public final ProducerScope callback;
    /**
     * Used only to format byte counts for the log message.
     */
    public final Context context;

    /**
     * kind is the last parameter here although it is the first field.
     */
    public PackDownloadCallback(long startTime, ProducerScope callback, Context context, int kind) {
        this.kind = kind;
        this.startTime = startTime;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run(Expected expected) {
        // Kind 0 reads the result as a style pack. Every other value, not only 1, takes the tile
        // region branch. If kind does not match the real result type, the casts below fail with a
        // ClassCastException.
        switch (kind) {
            case 0:
                if (expected.isValue()) {
                    // Elapsed time is taken when Mapbox reports completion, e.g. startTime 1000
                    // and now 1350 gives 350 ms.
                    long durationMillis = System.currentTimeMillis() - startTime;
                    StylePack stylePack = (StylePack) expected.getValue();
                    String size = stylePack != null ? Formatter.formatFileSize(context, stylePack.getCompletedResourceSize()) : UNKNOWN_SIZE;
                    String message = STYLE_SIZE_PREFIX + " " + size + " in " + durationMillis + " ms";
                    Timber.d(message);
                    callback.offer(IdleState.INSTANCE);
                } else {
                    StylePackError error = (StylePackError) expected.getError();
                    // A missing error object and a missing type both end up as OTHER, so a failure
                    // with no type information is still reported.
                    StylePackErrorType type = null;
                    if (error != null) {
                        type = error.getType();
                    }
                    if (type == null) {
                        callback.offer(new ErrorState(PackErrorType.OTHER));
                    } else {
                        // Each listed style pack error type maps to the PackErrorType constant of
                        // the same name.
                        switch (type) {
                            case CANCELED:
                                callback.offer(new ErrorState(PackErrorType.CANCELED));
                                break;
                            case DOES_NOT_EXIST:
                                callback.offer(new ErrorState(PackErrorType.DOES_NOT_EXIST));
                                break;
                            case DISK_FULL:
                                callback.offer(new ErrorState(PackErrorType.DISK_FULL));
                                break;
                            case OTHER:
                                callback.offer(new ErrorState(PackErrorType.OTHER));
                                break;
                        }
                    }
                }
                // Returning here keeps the style pack case from running into the tile region
                // branch.
                return;
            default:
                if (expected.isValue()) {
                    long durationMillis = System.currentTimeMillis() - startTime;
                    TileRegion region = (TileRegion) expected.getValue();
                    String size = region != null ? Formatter.formatFileSize(context, region.getCompletedResourceSize()) : UNKNOWN_SIZE;
                    String message = TILE_SIZE_PREFIX + " " + size + " in " + durationMillis + " ms";
                    Timber.d(message);
                    callback.offer(IdleState.INSTANCE);
                } else {
                    TileRegionError error = (TileRegionError) expected.getError();
                    TileRegionErrorType type = null;
                    if (error != null) {
                        type = error.getType();
                    }
                    if (type == null) {
                        callback.offer(new ErrorState(PackErrorType.OTHER));
                    } else {
                        // Tile regions add TILESET_DESCRIPTOR and TILE_COUNT_EXCEEDED, each mapped
                        // to the PackErrorType of the same name.
                        switch (type) {
                            case CANCELED:
                                callback.offer(new ErrorState(PackErrorType.CANCELED));
                                break;
                            case DOES_NOT_EXIST:
                                callback.offer(new ErrorState(PackErrorType.DOES_NOT_EXIST));
                                break;
                            case TILESET_DESCRIPTOR:
                                callback.offer(new ErrorState(PackErrorType.TILESET_DESCRIPTOR));
                                break;
                            case DISK_FULL:
                                callback.offer(new ErrorState(PackErrorType.DISK_FULL));
                                break;
                            case OTHER:
                                callback.offer(new ErrorState(PackErrorType.OTHER));
                                break;
                            case TILE_COUNT_EXCEEDED:
                                callback.offer(new ErrorState(PackErrorType.TILE_COUNT_EXCEEDED));
                                break;
                        }
                    }
                }
                return;
        }
    }
}
