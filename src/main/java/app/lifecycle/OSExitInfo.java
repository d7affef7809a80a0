/*
 * Value object for one process exit record: an internal reason code, a timestamp, an importance
 * value and a function that supplies the trace stream, with equality, hashing and text form over
 * all four fields.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import app.anr2.ButtonColorDefaults;

import app.search.callbacks.MultiTaskLambda;

import helpers.ComposerHelpers;

import functions.Function0;

public final class OSExitInfo {
    public final int internalReason;
    public final long timestamp;
    public final int importance;
    /**
     * The trace supplier is stored but never invoked here, so reading the trace waits until a
     * caller runs it.
     */
    public final Function0 traceStream;

    public OSExitInfo(int internalReason, long timestamp, int importance, MultiTaskLambda traceStream) {
        this.internalReason = internalReason;
        this.timestamp = timestamp;
        this.importance = importance;
        this.traceStream = traceStream;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OSExitInfo)) {
            return false;
        }
        OSExitInfo other = (OSExitInfo) obj;
        if (this.internalReason != other.internalReason) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (this.importance != other.importance) {
            return false;
        }
        // Trace suppliers compare by their own equals; for lambda objects without an equals
        // override that means identity, so two records with identical numbers but different
        // supplier instances are unequal.
        return Intrinsics.areEqual((Object) this.traceStream, (Object) other.traceStream);
    }

    @Override
    public final int hashCode() {
        // Folds internalReason, timestamp and importance in that order with multiplier 31, then
        // adds the supplier's hash, so it uses the same fields as equals.
        return this.traceStream.hashCode() + ButtonColorDefaults.combineInt(this.importance, ComposerHelpers.combineLong(this.timestamp, Integer.hashCode(this.internalReason) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OSExitInfo(internalReason=");
        sb.append(this.internalReason);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", traceStream=");
        sb.append(this.traceStream);
        sb.append(')');
        return sb.toString();
    }
}
