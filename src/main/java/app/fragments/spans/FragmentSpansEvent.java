/*
 * Immutable record of one named span holding a start time and duration, plus a nanosecond start
 * that the only constructor sets to 0.
 */
package app.fragments.spans;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class FragmentSpansEvent {

    public final String name;
    public final long startTime;
    public final long duration;
    public final long startTimeNano;

    public FragmentSpansEvent(long startTime, long duration, String name) {
        // name has no null check; equals tolerates null through areEqual, but hashCode
        // dereferences it.
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        // Because startTimeNano is fixed at 0, events built here differ in equality and hash only
        // by name, startTime and duration.
        this.startTimeNano = 0L;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FragmentSpansEvent)) return false;
        FragmentSpansEvent other = (FragmentSpansEvent)obj;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (this.startTime != other.startTime) return false;
        if (this.duration != other.duration) return false;
        return this.startTimeNano == other.startTimeNano;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier chain as FragmentSpans: name, then startTime, then duration, and
        // finally Long.hashCode of the nano field.
        int result = this.name.hashCode() * 31;
        result = HashCombiner.combineHash(this.startTime, result, 31);
        result = HashCombiner.combineHash(this.duration, result, 31);
        result = result + Long.hashCode(this.startTimeNano);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FragmentSpansEvent(name=").append(this.name).append(", startTime=").append(this.startTime).append(", duration=");
        builder.append(this.duration).append(", startTimeNano=").append(this.startTimeNano);
        builder.append(')');
        return builder.toString();
    }
}
