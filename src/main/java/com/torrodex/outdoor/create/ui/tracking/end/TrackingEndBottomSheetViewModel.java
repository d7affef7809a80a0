/*
 * Holds the end-of-tracking sheet's scheduler, a one-shot event stream and the session id taken
 * from the "sessionId" argument.
 */
package com.torrodex.outdoor.create.ui.tracking.end;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.completion.sync.SolriZoScheduler;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class TrackingEndBottomSheetViewModel extends ViewModel {

	public final SolriZoScheduler scheduler;
	public final MutableSharedFlow eventFlow;
	public final SharedFlow sharedFlow;
	public final Long sessionId;

	public TrackingEndBottomSheetViewModel(SolriZoScheduler creationScheduler, SavedStateHandle savedStateHandle) {
		super();
		this.scheduler = creationScheduler;
		// No replay or buffer: events are delivered only to subscribers present when emitted.
		this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
		this.sharedFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventFlow);
		String sessionIdArg = (String) savedStateHandle.get("sessionId");
		// "12" gives 12; a missing, blank or non-numeric argument gives null.
		this.sessionId = sessionIdArg != null ? StringsKt.toLongOrNull(sessionIdArg) : null;
	}
}
