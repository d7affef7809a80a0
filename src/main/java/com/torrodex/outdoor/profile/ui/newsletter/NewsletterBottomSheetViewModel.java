/*
 * Holds the newsletter bottom sheet's dependencies, an activity result handler, newsletter
 * callbacks and an analytics dispatcher, and exposes a one-shot event stream; the constructor only
 * stores them and creates the flow.
 */
package com.torrodex.outdoor.profile.ui.newsletter;

import app.dispatch4.MultiRoleHandler;
import androidx.lifecycle.ViewModel;

import app.diagnostics4.TaggedDispatcher;
import navigation.ScreenCallbacks;
import org.jetbrains.annotations.NotNull;
import app.tagging.TaggingPlanDispatcher;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NewsletterBottomSheetViewModel extends ViewModel {

    public final MultiRoleHandler resultRegistry;

    /**
     * Typed as ScreenCallbacks but filled from a TaggingPlanDispatcher argument, so that
     * dispatcher must be assignable to ScreenCallbacks.
     */
    public final ScreenCallbacks newsletterRepository;

    public final TaggedDispatcher analytics;

    public final MutableSharedFlow _eventFlow;

    public final SharedFlow eventFlow;

    public NewsletterBottomSheetViewModel(@NotNull final MultiRoleHandler activityResultRegistry, @NotNull final TaggingPlanDispatcher newsletterRepository, @NotNull final TaggedDispatcher analytics) {
        super();
        this.resultRegistry = activityResultRegistry;
        this.newsletterRepository = newsletterRepository;
        this.analytics = analytics;
        this._eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Read-only view of _eventFlow; with no replay, a collector that subscribes after an emit
        // misses it.
        this.eventFlow = FlowKt.asSharedFlow(this._eventFlow);
    }

}
