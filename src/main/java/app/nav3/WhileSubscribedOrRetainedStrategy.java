package app.nav3;

import android.os.Handler;
import android.os.Looper;

import p80.w1_2;

import q80.k0_2;
import q80.s_2;

import app.flow5.y2_2;

public final class WhileSubscribedOrRetainedStrategy implements w1_2 {
    public static final WhileSubscribedOrRetainedStrategy INSTANCE = new WhileSubscribedOrRetainedStrategy();
    /**
     * Shared with ContinuationResumer to post work onto the main looper thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the command flow from source, runs it through UiStateCollector, then hands the result
     * to Q.
     */
    public final p80.h_2 a(k0_2 source) {
        s_2 channelFlow = ak.h_2.F0(source, new VsyncFlowCollector(3, null));
        UiStateCollector uiStateCollector = new UiStateCollector(2, null);
        y2_2 uiStateFlow = new y2_2(1, uiStateCollector, channelFlow);
        return ak.h_2.Q(uiStateFlow);
    }

    public final String toString() {
        return "WhileSubscribedOrRetained";
    }
}
