package pipeline.stages;

/**
 * Holds run locals across a suspension; run is called on owner.
 */
public final class StageRunContinuation extends o70.c_2 {
    public Pipeline savedPipeline;
    public StageRunner savedRunner;
    public Object result;
    public int label;
    public final Pipeline owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }

    public StageRunContinuation(Pipeline pipeline, m70.e_2 continuation) {
        super(continuation);
        this.owner = pipeline;
    }
}
