package pipeline.stages;

/**
 * Holds check locals across a suspension; check is called on the owning runner.
 */
public final class StageCheckContinuation extends o70.c_2 {
    public StageRunner savedRunner;
    public StageState savedState;
    public Object result;
    public int label;
    public final StageRunner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.check(null, this);
    }

    public StageCheckContinuation(StageRunner stageRunner, m70.e_2 continuation) {
        super(continuation);
        this.owner = stageRunner;
    }
}
