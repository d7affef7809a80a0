/*
 * SharingStarted policy, used through one shared instance, that turns a StateFlow of integer
 * counts into sharing commands. transformLatest hands each count to VsyncFlowCollector and cancels
 * the work for the previous count. dropWhile with UiStateCollector then discards output until the
 * first START, and distinctUntilChanged removes consecutive repeats.
 */
package app.nav3;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

public final class WhileSubscribedOrRetainedStrategy implements SharingStarted {
    public static final WhileSubscribedOrRetainedStrategy INSTANCE = new WhileSubscribedOrRetainedStrategy();
    /**
     * Main-looper handler that ContinuationResumer posts to when it must resume on the main
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Flow command(StateFlow source) {
        Flow channelFlow = FlowKt.transformLatest(source, (collector, count, cont) -> VsyncFlowCollectorKt.VsyncFlowCollector((kotlinx.coroutines.flow.FlowCollector) collector, (Integer) count, cont));
        UiStateCollector uiStateCollector = new UiStateCollector(2, null);
        Flow uiStateFlow = FlowKt.dropWhile(channelFlow, uiStateCollector);
        return FlowKt.distinctUntilChanged(uiStateFlow);
    }

    public final String toString() {
        return "WhileSubscribedOrRetained";
    }
}
