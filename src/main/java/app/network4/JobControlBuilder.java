package app.network4;

import coroutine.JobImpl;
import coroutine.ScopeHolders;
import app.ui.util.AppHelpers;
import scheduling.IoScopeHolder;
import scheduling.MainScopeHolder;
import scope.DispatcherLoader;

public final class JobControlBuilder {
    public static final MainScopeHolder dispatcher = ScopeHolders.MAIN;
    public static final IoScopeHolder scopeContext = ScopeHolders.IO;
    public JobImpl jobWrapper;
    public JobImpl parentJob;

    public final JobControl createJobControl() {
        // parentJob is read once per call and stays null unless it was set beforehand.
        JobImpl parentJob = this.parentJob;
        JobImpl job = new JobImpl(parentJob);
        // Each call makes a new job and a scope bound to it and the dispatcher.
        return new JobControl(job, AppHelpers.createCoroutineScope(job.withContext(DispatcherLoader.dispatcher)));
    }
}
