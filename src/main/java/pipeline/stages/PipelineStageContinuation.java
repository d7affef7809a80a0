/*
 * Keeps the locals of a suspended Pipeline.process call in fields, together with label, so the
 * call can resume where it stopped.
 */
package pipeline.stages;

import pipeline.client.StageClient;
import pipeline.client.StageCursor;
import pipeline.io.StageReader;
import pipeline.io.StageSink;
import pipeline.messages.ReadMessage;

public final class PipelineStageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Pipeline savedPipeline;
    public ReadMessage savedMessage;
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
        // Setting the sign bit of label is the Kotlin marker that this continuation is being
        // resumed. The callee then reuses it instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        // Re-enters process with null arguments and this object last, so the call's state comes
        // back from the saved fields and result.
        return Pipeline.process(this.owner, null, null, null, null, null, null, this);
    }

    public PipelineStageContinuation(Pipeline pipeline, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pipeline;
    }
}
