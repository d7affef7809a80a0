package com.torrodex.outdoor.profile.ui.remove;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import p80.s1_2;

import app.tagging.TaggingPlanDispatcher;

/**
 * This view model keeps no state of its own.
 */
public final class ActivityRemoveAlertViewModel extends ViewModel {

    public ActivityRemoveAlertViewModel(@NotNull final TaggingPlanDispatcher navigationRepository) {
        super();
        s1_2.b(0, 0, null, 7);
    }

}
