/*
 * Creates a JobControl whose new Job is a child of parentJob, with a scope that runs on the main
 * dispatcher.
 */
package app.network4;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class JobControlBuilder {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getMain();
    public static final CoroutineDispatcher scopeContext = Dispatchers.getIO();
    public CompletableJob jobWrapper;
    public CompletableJob parentJob;

    public final JobControl createJobControl() {
        CompletableJob parentJob = this.parentJob;
        // When parentJob is null, the new Job has no parent. Otherwise cancelling parentJob also
        // cancels this Job.
        CompletableJob job = JobKt.Job(parentJob);
        return new JobControl(job, CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain())));
    }
}
