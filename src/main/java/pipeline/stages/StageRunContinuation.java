/*
 * Holds the resume state of a suspended Pipeline.run call: the pipeline, the runner, the label and
 * the result.
 */
package pipeline.stages;

public final class StageRunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Pipeline savedPipeline;
    public StageRunner savedRunner;
    public Object result;
    public int label;
    public final Pipeline owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters run on the owner with this object, so it continues from label.
        return this.owner.run(null, this);
    }

    public StageRunContinuation(Pipeline pipeline, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pipeline;
    }
}
