package com.torrodex.outdoor.create.ui.tracking.end;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.completion.sync.SolriZoScheduler;

import text.matching.k_2;

import p80.m1_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import p80.s1_2;

public final class TrackingEndBottomSheetViewModel extends ViewModel {

	public final SolriZoScheduler scheduler;
	public final MutableSharedFlow eventFlow;
	public final m1_2 sharedFlow;
	public final Long sessionId;

	public TrackingEndBottomSheetViewModel(SolriZoScheduler creationScheduler, SavedStateHandle savedStateHandle) {
		super();
		this.scheduler = creationScheduler;
		this.eventFlow = s1_2.b(0, 0, null, 7);
		this.sharedFlow = new m1_2(this.eventFlow);
		String sessionIdArg = (String) savedStateHandle.b("sessionId");
		// A missing "sessionId" argument leaves sessionId null instead of failing. Unlike the
		// restart id on the tracking screen, a blank string is not filtered out here.
		this.sessionId = sessionIdArg != null ? k_2.P0(sessionIdArg) : null;
	}
}
