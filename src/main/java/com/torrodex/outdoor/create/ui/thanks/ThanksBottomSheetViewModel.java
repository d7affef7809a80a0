/*
 * Holds only a one-shot event stream for the thanks bottom sheet: producers emit on thanksEvents,
 * and the sheet collects thanksFlow, its read-only view. With no replay or buffer, emissions wait
 * for active collectors and are lost if there are none.
 */
package com.torrodex.outdoor.create.ui.thanks;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ThanksBottomSheetViewModel extends ViewModel {
    public final MutableSharedFlow thanksEvents;
    public final SharedFlow thanksFlow;

    public ThanksBottomSheetViewModel() {

        MutableSharedFlow mutableEventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

        this.thanksEvents = mutableEventFlow;
        this.thanksFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.thanksEvents);
    }
}
