/*
 * Builds a normalized copy of a LocationRequest, applies the optional overrides passed to its
 * constructor, and writes that copy as the only field of a SafeParcelable. The constructor reads
 * every value from the source request and replaces some when an override argument is set. It then
 * caps the fastest interval, raises the maximum delay to at least the interval, and resolves a
 * maximum update age of -1. equals, hashCode and toString all delegate to the stored request.
 */
package app.location;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import app.checks.Preconditions;
import app.common.CodeMessage;
import app.objects.ObjectHelpers;
import app.parcel.ParcelCreator;
import app.parcelable.SafeParcelableBase;
import app.safeparcel.DiagnosticLog;
import app.worksource.WorkSourceUtils;

public final class LocationRequestParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<LocationRequestParcel> CREATOR = new ParcelCreator(27);

    public final LocationRequest locationRequest;

    /**
     * Each boolean forces one field when true, the strings replace the module id, and
     * maxUpdateAgeMillis replaces the request's maximum update age unless it is Long.MAX_VALUE.
     */
    public LocationRequestParcel(LocationRequest request, ArrayList<CodeMessage> workSource,
            boolean hideFromAppOps,   boolean forceCoarseLocation, String deviceTag, boolean forceLocation,
            boolean customDeviceTag, String tag, long maxUpdateAgeMillis) {
        int priority = request.getPriority();
        long interval = request.getIntervalMillis();
        long fastestInterval = request.getMinUpdateIntervalMillis();
        long maxWait = request.getMaxUpdateDelayMillis();
        long duration = request.getDurationMillis();
        int maxUpdates = request.getMaxUpdates();
        float minDistance = request.getMinUpdateDistanceMeters();
        boolean waitForAccurate = request.isWaitForAccurateLocation();
        long maxUpdateAge = request.getMaxUpdateAgeMillis();
        ClientIdentity identity = request.o;
        WorkSource source;
        // null keeps the request's own WorkSource, an empty list gives null, and a non-empty list
        // builds a fresh WorkSource from each entry's code and message.
        if (workSource != null) {
            if (workSource.isEmpty()) {
                source = null;
            } else {
                source = new WorkSource();
                for (CodeMessage entry : workSource) {
                    WorkSourceUtils.add(source, entry.code, entry.message);
                }
            }
        } else {
            source = request.n;
        }
        // When true, granularity is forced to 1 whatever the request holds.
        int granularity = hideFromAppOps ? 1 : request.getGranularity();
        int throttle = forceCoarseLocation ? 2 : request.k;
        String moduleId = request.l;
        // deviceTag takes precedence: if it is non-null on API 30 or above, tag is not consulted
        // and the request's own module id is kept.
        if (deviceTag != null) {
            if (Build.VERSION.SDK_INT < 30) {
                moduleId = deviceTag;
            }
        } else if (tag != null && Build.VERSION.SDK_INT < 30) {
            moduleId = tag;
        }
        boolean bypass = forceLocation ? true : request.m;
        boolean waitFlag = customDeviceTag ? true : waitForAccurate;
        // Long.MAX_VALUE means no override; any other value must be -1 or non-negative, so -2
        // fails.
        if (maxUpdateAgeMillis != Long.MAX_VALUE) {
            Preconditions.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE",
                    maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L);
            maxUpdateAge = maxUpdateAgeMillis;
        }
        // Example: interval 60000 with fastest 90000 becomes 60000, unless priority is 105, in
        // which case it stays 90000.
        if (fastestInterval == -1L) {
            fastestInterval = interval;
        } else if (priority != 105) {
            fastestInterval = Math.min(fastestInterval, interval);
        }
        long maxDelay = Math.max(maxWait, interval);
        long updateAge = maxUpdateAge == -1L ? interval : maxUpdateAge;
        // The stored request gets its own WorkSource built from the chosen source.
        WorkSource sourceCopy = new WorkSource(source);
        this.locationRequest = new LocationRequest(priority, interval, fastestInterval, maxDelay, Long.MAX_VALUE,
                duration, maxUpdates, minDistance, waitFlag, updateAge, granularity, throttle, moduleId, bypass,
                sourceCopy, identity);
    }

    @Override
    public final boolean equals(Object thisObject) {
        // Two parcels are equal when their stored requests are equal, even if they were built from
        // different override arguments.
        if (thisObject instanceof LocationRequestParcel) {
            LocationRequestParcel other = (LocationRequestParcel) thisObject;
            return ObjectHelpers.equalsNullSafe(this.locationRequest, other.locationRequest);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals, because both are based only on the stored request.
        return this.locationRequest.hashCode();
    }

    @Override
    public final String toString() {
        return this.locationRequest.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the normalized request is written, as field 1; the override arguments are not kept.
        int _startPosition = DiagnosticLog.beginObject(dest, 20293);
        DiagnosticLog.writeParcelable(dest, 1, this.locationRequest, flags);
        DiagnosticLog.finishObject(dest, _startPosition);
    }
}
