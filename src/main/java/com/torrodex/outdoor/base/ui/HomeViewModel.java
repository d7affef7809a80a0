/*
 * Holds the home screen's dependencies and a one-shot event stream. dispatch launches a coroutine
 * in the view model scope that runs HomeSignalEmitter with this view model and the given tab, and
 * observers collect eventsFlow. The four injected dependencies are kept as public fields for that
 * emitter and other callers; this class never calls them itself.
 */
package com.torrodex.outdoor.base.ui;

import androidx.lifecycle.ViewModel;

import app.dispatch4.MultiRoleHandler;

import app.flow.NewsletterOptInChecker;


import app.navigation3.HomeSignalEmitter;


import navigation.TabType;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import reporting.ReporterRegistry;

import app.session.SessionApi;


public final class HomeViewModel extends ViewModel {
    public final NewsletterOptInChecker newsletterChecker;
    public final MultiRoleHandler userRepository;
    public final SessionApi sessionApi;
    public final ReporterRegistry profileRepository;

    public final MutableSharedFlow events;
    public final SharedFlow eventsFlow;


    public HomeViewModel(
            NewsletterOptInChecker newsletterChecker,
            MultiRoleHandler userRepository,
            SessionApi sessionApi,
            ReporterRegistry profileRepository) {
        this.sessionApi = sessionApi;
        this.newsletterChecker = newsletterChecker;
        this.userRepository = userRepository;
        this.profileRepository = profileRepository;

        // With no replay and no buffer, an emission suspends until every current subscriber takes
        // it. With no subscriber it is dropped, so a screen that is not collecting misses the
        // event.
        events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        eventsFlow = FlowKt.asSharedFlow(this.events);
    }

    public final void dispatch(TabType event) {
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new HomeSignalEmitter(
                        this,
                        event,
                        null));
    }

}
