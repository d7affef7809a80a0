package com.torrodex.outdoor.onboarding.ui.tutorial;

import androidx.lifecycle.ViewModel;

import app.abtest.AbTestClient;
import app.util.b_2;
import app.logging.c_2;
import defaults.StateDefaults;
import app.listeners2.StateListener;
import app.profile.settings.d0_2;
import org.jetbrains.annotations.NotNull;
import p80.f2_2;
import p80.m1_2;
import p80.r1_2;
import p80.s1_2;
import s80.d_2;
import app.tagging.TaggingPlanDispatcher;
import app.tutorial.CollectProgress;

public final class TutorialViewModel extends ViewModel {

    public final AbTestClient abTestClient;

    public final StateListener analyticsTracker;

    public final r1_2 _eventFlow;

    public final m1_2 eventFlow;

    public final f2_2 _uiState;

    public TutorialViewModel(@NotNull final AbTestClient abTestClient, @NotNull final TaggingPlanDispatcher analyticsTracker, @NotNull d_2 ioScopeHolder) {
        super();

        this.abTestClient = abTestClient;
        this.analyticsTracker = analyticsTracker;
        _eventFlow = s1_2.b(0, 0, null, 7);
        this.eventFlow = new m1_2(this._eventFlow);
        // _uiState starts from StateDefaults.getInitial() before any progress has been collected.
        this._uiState = s1_2.c(StateDefaults.getInitial());
        final d0_2 viewModelScope = c_2.g0(this);
        // CollectProgress starts here, once per instance, on ioScopeHolder. It gets this view
        // model after _uiState is assigned, so it can read that field.
        b_2.y0(viewModelScope, ioScopeHolder, 0, new CollectProgress(TutorialViewModel.this, null), 2);
    }
}
