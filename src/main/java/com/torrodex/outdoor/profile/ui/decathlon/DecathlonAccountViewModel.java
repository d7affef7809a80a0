/*
 * Exposes only a one-shot event stream, a shared flow with no replay or buffer created at
 * construction, and has no other state or dependencies.
 */
package com.torrodex.outdoor.profile.ui.decathlon;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DecathlonAccountViewModel extends ViewModel {

    /**
     * An emit suspends until current subscribers take the value and is lost when none collect.
     */
    public final MutableSharedFlow mutableEventFlow;

    public final SharedFlow eventFlow;

    public DecathlonAccountViewModel() {
        super();
        this.mutableEventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // eventFlow wraps mutableEventFlow, so both refer to the same event stream.
        this.eventFlow = FlowKt.asSharedFlow(this.mutableEventFlow);
    }


}
