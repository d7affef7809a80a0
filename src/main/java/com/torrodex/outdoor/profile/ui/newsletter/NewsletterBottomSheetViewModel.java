package com.torrodex.outdoor.profile.ui.newsletter;

import androidx.activity.result.k_2;
import androidx.lifecycle.ViewModel;

import app.diagnostics4.TaggedDispatcher;
import navigation.ScreenCallbacks;
import org.jetbrains.annotations.NotNull;
import app.tagging.TaggingPlanDispatcher;

import p80.m1_2;
import p80.r1_2;
import p80.s1_2;

/**
 * View model for the newsletter bottom sheet. The constructor only stores its arguments and
 * creates the event flow; it starts no collection.
 */
public final class NewsletterBottomSheetViewModel extends ViewModel {

    public final k_2 resultRegistry;

    public final ScreenCallbacks newsletterRepository;

    public final TaggedDispatcher analytics;

    public final r1_2 _eventFlow;

    public final m1_2 eventFlow;

    public NewsletterBottomSheetViewModel(@NotNull final k_2 activityResultRegistry, @NotNull final TaggingPlanDispatcher newsletterRepository, @NotNull final TaggedDispatcher analytics) {
        super();
        this.resultRegistry = activityResultRegistry;
        // The injected TaggingPlanDispatcher is held as ScreenCallbacks, so only members of that
        // type are reachable through this field.
        this.newsletterRepository = newsletterRepository;
        this.analytics = analytics;
        this._eventFlow = s1_2.b(0, 0, null, 7);
        this.eventFlow = new m1_2(this._eventFlow);
    }

}
