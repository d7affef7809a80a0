/*
 * Replays a GPX track as a location source. The constructor parses the stream into a list of
 * Locations, one per track point in document order. Each point after the first in its segment gets
 * a bearing from the point before it. It also builds a fused client and a 1 s high-accuracy
 * request. The first subscribe resets playback and starts TrackingBlock on the default dispatcher.
 * When the last callback unsubscribes, reset cancels that job. index, result and collectJob are
 * shared between these methods and the coroutine.
 */
package app.tracking2;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.WorkSource;
import android.util.Xml;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import analytics.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.location.compat.EngineCallback;
import app.location.compat.EngineRequest;
import app.location.compat.LocationEngine2;
import app.location.compat.LocationResult2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import gpx.GpxDocument;
import gpx.GpxParser;
import gpx.GpxPoint;
import gpx.GpxTrack;
import gpx.GpxTrackPoint;
import gpx.GpxTrackSegment;
import navigation.settings.AccuracySource;
import navigation.settings.SimulationSpeed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class GpxLocationEngine implements LocationEngine2 {
    public final SimulationSpeed speedProvider;
    public final AccuracySource accuracyProvider;
    /**
     * A copy-on-write list, so it can be iterated while subscribe and unsubscribe add or remove
     * callbacks from other threads.
     */
    public final CopyOnWriteArrayList<EngineCallback> callbacks;
    /**
     * Holds callbacks that called whenReady before any result existed.
     */
    public final ArrayList<EngineCallback> pendingCallbacks;
    /**
     * After construction this refers to the same list as trackLocations.
     */
    public ArrayList<Location> locations;
    public final ArrayList<Location> trackLocations;
    public final boolean enabled;
    public final CoroutineScope scope;
    public final FusedLocationProviderClient locationClient;
    public final LocationRequest locationRequest;
    public final Looper looper;
    public Job collectJob;
    /**
     * Playback position in locations that is shared with the tracking coroutine. reset sets it
     * back to the first point.
     */
    public int index;
    /**
     * Latest result. whenReady delivers it at once when it is set, and reset clears it to null.
     */
    public LocationResult2 result;

    public GpxLocationEngine(Context context, InputStream gpxStream, boolean autoStart, SimulationSpeed speed, AccuracySource accuracy) {
        // Every exception, including checked parser and IO errors, is passed on unchanged through
        // rethrow.
        try {
            Location location;
            Intrinsics.checkNotNullParameter(speed, "speed");
            Intrinsics.checkNotNullParameter(accuracy, "accuracy");
            this.enabled = autoStart;
            this.speedProvider = speed;
            this.accuracyProvider = accuracy;
            this.callbacks = new CopyOnWriteArrayList<>();
            this.pendingCallbacks = new ArrayList<>();
            this.trackLocations = new ArrayList<>();
            this.locations = new ArrayList<>();
            this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
            GpxDocument document;
            try {
                XmlPullParser parser = Xml.newPullParser();
                // XmlPullParser features must be set before input is given. nextTag then places
                // the parser on the root start tag before GpxParser reads the document.
                parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
                parser.setInput(gpxStream, null);
                parser.nextTag();
                document = GpxParser.parseGpx(parser);
            } finally {
                // The stream is closed even when parsing fails, so the caller must not use it
                // again.
                gpxStream.close();
            }
            List tracks = document.tracks;
            Intrinsics.checkNotNullExpressionValue(tracks, "getTracks(...)");
            for (GpxTrack track : (List<GpxTrack>) tracks) {
                List segments = track.segments;
                Intrinsics.checkNotNullExpressionValue(segments, "getTrackSegments(...)");
                for (GpxTrackSegment segment : (List<GpxTrackSegment>) segments) {
                    List points = segment.points;
                    Intrinsics.checkNotNullExpressionValue(points, "getTrackPoints(...)");
                    // The counter starts again in each segment, so a bearing never links the last
                    // point of one segment to the first of the next. The first point of each
                    // segment has no bearing.
                    int index2 = 0;
                    for (Object item : points) {
                        int i = index2 + 1;
                        // Guards against the int counter overflowing, as Kotlin's indexed
                        // iteration does.
                        if (index2 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        GpxPoint point = (GpxTrackPoint) item;
                        location = new Location("GpxLocationEngine.provider");
                        if (index2 > 0) {
                            // Initial bearing from the previous track point to this one.
                            List previousPoints = segment.points;
                            Number previousLongitude = ((GpxTrackPoint) previousPoints.get(index2 - 1)).longitude;
                            Intrinsics.checkNotNullExpressionValue(previousLongitude, "getLongitude(...)");
                            double double2 = previousLongitude.doubleValue();
                            Number previousLatitude = ((GpxTrackPoint) previousPoints.get(index2 - 1)).latitude;
                            Intrinsics.checkNotNullExpressionValue(previousLatitude, "getLatitude(...)");
                            double double2Latitude2 = previousLatitude.doubleValue();
                            Number longitude = point.longitude;
                            Intrinsics.checkNotNullExpressionValue(longitude, "getLongitude(...)");
                            double aLongitude = longitude.doubleValue();
                            Number aLatitude = point.latitude;
                            Intrinsics.checkNotNullExpressionValue(aLatitude, "getLatitude(...)");
                            double aLatitudeValue = aLatitude.doubleValue();
                            // Initial great-circle bearing θ = atan2(sin Δλ·cos φ2, cos φ1·sin φ2
                            // − sin φ1·cos φ2·cos Δλ), in degrees from −180 to 180. Example: from
                            // (lat 0, lon 0) to (lat 0, lon 1) gives y = sin 1°, x = 0, so θ =
                            // 90°, which is due east.
                            double lonRad1 = Math.toRadians(double2);
                            double lonRad2 = Math.toRadians(aLongitude);
                            double latRad1 = Math.toRadians(double2Latitude2);
                            double latRad2 = Math.toRadians(aLatitudeValue);
                            double deltaLon = lonRad2 - lonRad1;
                            double y = Math.sin(deltaLon) * Math.cos(latRad2);
                            double x = (Math.cos(latRad1) * Math.sin(latRad2)) - ((Math.sin(latRad1) * Math.cos(latRad2)) * Math.cos(deltaLon));
                            location.setBearing((float) Math.toDegrees(Math.atan2(y, x)));
                        }
                        Number longitudeFinal = point.longitude;
                        Intrinsics.checkNotNullExpressionValue(longitudeFinal, "getLongitude(...)");
                        location.setLongitude(longitudeFinal.doubleValue());
                        Number latitudeFinal = point.latitude;
                        Intrinsics.checkNotNullExpressionValue(latitudeFinal, "getLatitude(...)");
                        location.setLatitude(latitudeFinal.doubleValue());
                        // Only latitude, longitude and bearing are set. Time, speed and accuracy
                        // are left unset on each Location.
                        this.trackLocations.add(location);
                        index2 = i;
                    }
                }
            }
            this.locations = this.trackLocations;
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            this.locationClient = client;
            // j is the 1000 ms interval. j2 = −1 is the value that means an implicit minimum
            // interval.
            long j = 1000;
            long j2 = -1;
            Preconditions.checkArgument(j >= 0L, "intervalMillis must be greater than or equal to 0");
            // Priority 100 is high accuracy.
            LocationRequest.Builder builder = new LocationRequest.Builder(100, j);
            Preconditions.checkArgument(j == j2 || j >= 0L, "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL");
            // Since every argument is 1000, the minimum interval and the maximum delay are both
            // 1000 ms. j2 == j2 is always true, so the maximum update age is also 1000 ms.
            long jMin = j == j2 ? j : Math.min(j, j);
            LocationRequest locationRequest = builder.setMinUpdateIntervalMillis(jMin).setMaxUpdateDelayMillis(Math.max(j, j)).setWaitForAccurateLocation(true).setMaxUpdateAgeMillis(j2 == j2 ? j : j2).build();
            this.locationRequest = locationRequest;
            // Kept on the main looper, whatever looper is passed to subscribe.
            this.looper = Looper.getMainLooper();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void whenReady(EngineCallback cb) {
        Intrinsics.checkNotNullParameter(cb, "callback");
        LocationResult2 locationResult = this.result;
        if (locationResult != null) {
            cb.onSuccess(locationResult);
        } else {
            this.pendingCallbacks.add(cb);
        }
    }

    @Override
    public void subscribe(EngineRequest engineRequest, EngineCallback engineCallback, Looper looper) {
        Intrinsics.checkNotNullParameter(engineRequest, "request");
        Intrinsics.checkNotNullParameter(engineCallback, "callback");
        // Only the first subscriber starts playback. The reset before it cancels any leftover job
        // and starts again from index 0 with no cached result.
        if (this.callbacks.isEmpty()) {
            reset();
            this.collectJob = app.util.AppUtils.launchCoroutine(this.scope, null, 0, new TrackingBlock(this, null), 3);
        }
        this.callbacks.add(engineCallback);
    }

    @Override
    public void unsubscribe(EngineCallback engineCallback) {
        Intrinsics.checkNotNullParameter(engineCallback, "callback");
        this.callbacks.remove(engineCallback);
        // Removing a callback that was never added still resets the engine when the list is empty.
        if (this.callbacks.size() == 0) {
            reset();
        }
    }

    public final void reset() {
        Job job = this.collectJob;
        if (job != null) {
            // Cancelling is cooperative, so the old coroutine may finish its current step after
            // this returns.
            job.cancel(null);
        }
        this.collectJob = null;
        this.index = 0;
        this.result = null;
    }

    // Rethrows checked parser and stream exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
