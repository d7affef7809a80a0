package com.torrodex.outdoor.base.ui;

import androidx.lifecycle.ViewModel;

import app.dispatch4.MultiRoleHandler;

import app.flow.NewsletterOptInChecker;

import app.logging.SdkUtils;

import app.navigation3.HomeSignalEmitter;

import app.util.AppUtils;

import navigation.TabType;

import p80.m1_2;
import p80.r1_2;
import p80.s1_2;

import profile.ProfileRepository;

import session.SessionApi;

import userprofile.ProfileSource;

/**
 * Tab selections are turned into events on the events stream from this ViewModel's scope.
 */
public final class HomeViewModel extends ViewModel {
    public final NewsletterOptInChecker newsletterChecker;
    public final MultiRoleHandler userRepository;
    public final SessionApi sessionApi;
    public final ProfileSource profileRepository;

    public final r1_2 events;
    public final m1_2 eventsFlow;


    public HomeViewModel(
            NewsletterOptInChecker newsletterChecker,
            MultiRoleHandler userRepository,
            SessionApi sessionApi,
            ProfileRepository profileRepository) {
        this.sessionApi = sessionApi;
        this.newsletterChecker = newsletterChecker;
        this.userRepository = userRepository;
        this.profileRepository = profileRepository;

        // eventsFlow is built over this same events instance, so both fields refer to one stream.
        events = s1_2.b(0, 0, null, 7);
        eventsFlow = new m1_2(this.events);
    }

    /**
     * Each call launches a separate coroutine in the scope returned for this ViewModel.
     * HomeSignalEmitter receives this instance and the tab, and does the emitting.
     */
    public final void dispatch(TabType event) {
        AppUtils.launchCoroutine(
                SdkUtils.getViewModelScope(this),
                null,
                0,
                new HomeSignalEmitter(
                        this,
                        event,
                        null),
                3);
    }

}
