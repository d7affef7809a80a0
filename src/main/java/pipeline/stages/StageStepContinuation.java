/*
 * Keeps the locals of a suspended Pipeline.step call across suspension, including a reader, sink,
 * cursor and loop index. This lets step continue mid-iteration on resume.
 */
package pipeline.stages;

import pipeline.client.StageClient;
import pipeline.client.StageCursor;
import pipeline.io.StageReader;
import pipeline.io.StageSink;

public final class StageStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Pipeline savedPipeline;
    public StageClient savedClient;
    public StageReader savedReader;
    public Object savedValue;
    public StageSink savedSink;
    public StageCursor savedCursor;
    public int savedIndex;
    public Object result;
    public int label;
    public final Pipeline owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, so step reads its state from here rather than
        // creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.step(null, null, null, null, null, this);
    }

    public StageStepContinuation(Pipeline pipeline, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pipeline;
    }
}
