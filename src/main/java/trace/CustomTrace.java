/*
 * Holds one custom trace: its id, name, duration, background flags, start time and an attribute
 * map. The constructor takes default values from a bit mask, always sets the two micro timestamps
 * to 0, starts the map empty and then calls TraceMonitor.init. equals, hashCode and toString each
 * cover the same nine fields, so equal traces hash alike and print alike.
 */
package trace;

import analytics.AppUtils;

import composer.ComposerHelpers;

import hashing.HashCombiner;

import java.util.HashMap;

import monitoring.TraceMonitor;

public final class CustomTrace {
    public final long traceId;
    public final String traceName;
    public final long startTimeMicros;
    public final long endTimeMicros;
    public final long duration;
    public final boolean startedInBG;
    public final boolean endedInBG;
    /**
     * The only non-final field. equals and hashCode both read it, so changing or replacing the map
     * changes both results.
     */
    public HashMap attributes;
    public final long startTime;

    // Bits of i select the default value for the matching argument.
    public CustomTrace(long traceId, String traceName, long duration, boolean startedInBG, boolean endedInBG, long startTime, int i) {
        // Example: i = 3 sets bits 1 and 2, so traceId becomes -1 and traceName becomes ""
        // whatever was passed. Bits 4, 8 and 128 are not read by this constructor.
        traceId = (i & 1) != 0 ? -1L : traceId;
        traceName = (i & 2) != 0 ? "" : traceName;
        duration = (i & 16) != 0 ? -1L : duration;
        startedInBG = (i & 32) != 0 ? false : startedInBG;
        endedInBG = (i & 64) != 0 ? false : endedInBG;
        // The attributes map always starts empty; no attributes argument is taken.
        HashMap attributes = new HashMap();
        AppUtils.requireNonNullParameter(attributes, "attributes");
        startTime = (i & 256) != 0 ? 0L : startTime;
        this.traceId = traceId;
        this.traceName = traceName;
        // Both micro timestamps are fixed at 0 here, so traces built this way never differ on them
        // in equals.
        this.startTimeMicros = 0L;
        this.endTimeMicros = 0L;
        this.duration = duration;
        this.startedInBG = startedInBG;
        this.endedInBG = endedInBG;
        this.attributes = attributes;
        this.startTime = startTime;
        // TraceMonitor.init runs on every construction, not only the first.
        TraceMonitor.init();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomTrace)) {
            return false;
        }
        CustomTrace customTrace = (CustomTrace) obj;
        // The id is checked first as a cheap early exit before the remaining fields.
        if (traceId != customTrace.traceId) {
            return false;
        }
        // A single differing field among name, micro timestamps, duration, flags, attributes or
        // startTime makes the result false.
        return !(!AppUtils.equalsNullable(traceName, customTrace.traceName) || startTimeMicros != customTrace.startTimeMicros || endTimeMicros != customTrace.endTimeMicros || duration != customTrace.duration || startedInBG != customTrace.startedInBG || endedInBG != customTrace.endedInBG || !AppUtils.equalsNullable(attributes, customTrace.attributes) || startTime != customTrace.startTime);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in a fixed order with the multiplier 31: id, name, start and end
        // micros, duration, the two flags as 0 or 1, attributes, then startTime.
        int i = Long.hashCode(traceId) * 31;
        int m_ = ComposerHelpers.combineLong(duration, ComposerHelpers.combineLong(endTimeMicros, ComposerHelpers.combineLong(startTimeMicros, HashCombiner.combineString(traceName, i, 31), 31), 31), 31);
        int i2 = startedInBG ? 1 : 0;
        int i3 = endedInBG ? 1 : 0;
        int i4 = ((m_ + i2) * 31 + i3) * 31;
        // attributes must be non-null here, or the hashCode call throws NullPointerException.
        return Long.hashCode(startTime) + ((attributes.hashCode() + i4) * 31);
    }

    @Override
    public final String toString() {
        long j = this.traceId;
        String str = this.traceName;
        long j2 = this.startTimeMicros;
        long j3 = this.endTimeMicros;
        long j4 = this.duration;
        boolean z = this.startedInBG;
        boolean z2 = this.endedInBG;
        HashMap hashMap = this.attributes;
        long j5 = this.startTime;
        // All nine fields are printed in declaration order, and the map uses its own toString.
        StringBuilder sb = new StringBuilder("IBGCustomTrace(id=");
        sb.append(j);
        sb.append(", name=");
        sb.append(str);
        sb.append(", startTimeMicros=");
        sb.append(j2);
        sb.append(", endTimeMicros=");
        sb.append(j3);
        sb.append(", duration=");
        sb.append(j4);
        sb.append(", startedInBG=");
        sb.append(z);
        sb.append(", endedInBG=");
        sb.append(z2);
        sb.append(", attributes=");
        sb.append(hashMap);
        sb.append(", startTime=");
        sb.append(j5);
        sb.append(")");
        return sb.toString();
    }
}
