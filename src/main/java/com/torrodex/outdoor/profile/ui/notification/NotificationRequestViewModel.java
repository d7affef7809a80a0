package com.torrodex.outdoor.profile.ui.notification;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import navigation.NavigationListener;
import notification.NotificationManager;
import org.jetbrains.annotations.NotNull;
import app.tagging.TaggingPlanDispatcher;

import p80.m1_2;
import p80.r1_2;
import p80.s1_2;

public final class NotificationRequestViewModel extends ViewModel {

    public final NavigationListener navigationListener;

    public final NotificationManager notificationManager;

    /**
     * The handle is kept so values can be read after construction. The constructor reads nothing
     * from it.
     */
    public final SavedStateHandle savedStateHandle;

    public final r1_2 _eventFlow;

    public final m1_2 eventFlow;

    public NotificationRequestViewModel(@NotNull final TaggingPlanDispatcher navigationRepository, @NotNull final NotificationManager notificationManager, @NotNull final SavedStateHandle savedStateHandle) {
        super();
        // The injected TaggingPlanDispatcher is held as a NavigationListener, so only that type's
        // members can be used through this field.
        this.navigationListener = navigationRepository;
        this.notificationManager = notificationManager;
        this.savedStateHandle = savedStateHandle;
        this._eventFlow = s1_2.b(0, 0, null, 7);
        this.eventFlow = new m1_2(this._eventFlow);
    }

}
