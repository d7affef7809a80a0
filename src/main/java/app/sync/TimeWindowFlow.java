/*
 * A Flow that wraps an upstream flow. Each collect call wraps the downstream collector in a
 * ResultMappingCollector, built with the repository and the window length, and then collects the
 * upstream into that wrapper.
 */
package app.sync;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TimeWindowFlow implements Flow {
    public final SolriZoRepository owner;
    public final Flow upstream;
    public final long windowMillis;

    public TimeWindowFlow(Flow repositoryFlowImpl, SolriZoRepository solriZoRepositoryImpl, long windowMillis) {
        this.upstream = repositoryFlowImpl;
        this.owner = solriZoRepositoryImpl;
        this.windowMillis = windowMillis;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ResultMappingCollector resultMappingCollector = new ResultMappingCollector(flowCollector, this.owner, this.windowMillis);
        Object collect = this.upstream.collect(resultMappingCollector, continuation);
        // When the upstream collection suspends, the marker is passed up; when it completes, the
        // result is Unit, as a finished collect should return.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
