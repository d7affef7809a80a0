/*
 * Keeps what the notification request screen needs, a tracker, the notification manager and the
 * SavedStateHandle, and exposes a one-shot event stream; construction only stores these and builds
 * the flow.
 */
package com.torrodex.outdoor.profile.ui.notification;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import navigation.NavigationListener;
import notification.NotificationManager;
import org.jetbrains.annotations.NotNull;
import app.tagging.TaggingPlanDispatcher;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NotificationRequestViewModel extends ViewModel {

    public final NavigationListener tracker;

    public final NotificationManager notificationManager;

    /**
     * Stored as is; nothing is read from it during construction.
     */
    public final SavedStateHandle savedState;

    public final MutableSharedFlow mutableEventFlow;

    public final SharedFlow eventFlow;

    public NotificationRequestViewModel(@NotNull final TaggingPlanDispatcher navigationRepository, @NotNull final NotificationManager notificationManager, @NotNull final SavedStateHandle savedState) {
        super();
        this.tracker = navigationRepository;
        this.notificationManager = notificationManager;
        this.savedState = savedState;
        this.mutableEventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // With no replay and no extra buffer, an emit waits for current subscribers and is dropped
        // when there are none.
        this.eventFlow = FlowKt.asSharedFlow(this.mutableEventFlow);
    }

}
