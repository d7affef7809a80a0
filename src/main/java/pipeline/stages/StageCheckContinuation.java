/*
 * Holds the resume state (runner, state, label, result) of a suspended StageRunner.check call.
 */
package pipeline.stages;

public final class StageCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StageRunner savedRunner;
    public StageState savedState;
    public Object result;
    public int label;
    public final StageRunner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resumes check with a null first argument; the saved fields carry what it needs.
        this.label |= Integer.MIN_VALUE;
        return this.owner.check(null, this);
    }

    public StageCheckContinuation(StageRunner stageRunner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = stageRunner;
    }
}
