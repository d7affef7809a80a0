/*
 * Immutable holder that pairs a coroutine Job with a CoroutineScope. Two holders are equal only
 * when both parts are equal.
 */
package app.network4;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class JobControl {
    public final Job job;
    public final CoroutineScope scope;

    public JobControl(Job job, CoroutineScope coroutineScope) {
        this.job = job;
        this.scope = coroutineScope;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JobControl)) {
            return false;
        }
        JobControl jobControl = (JobControl) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals tolerates null fields.
        if (!Intrinsics.areEqual(this.job, jobControl.job)) {
            return false;
        }
        return Intrinsics.areEqual(this.scope, jobControl.scope);
    }

    @Override
    public final int hashCode() {
        // Computes job hash * 31 + scope hash over the same two fields that equals compares. It
        // dereferences both fields, so both must be non-null.
        return (this.job.hashCode() * 31) + this.scope.hashCode();
    }

    @Override
    public final String toString() {
        return "JobControl(job=" + this.job + ", scope=" + this.scope + ')';
    }
}
