/*
 * A view model with no fields or methods of its own; building it requires a TaggingPlanDispatcher.
 */
package com.torrodex.outdoor.profile.ui.remove;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.tagging.TaggingPlanDispatcher;

public final class ActivityRemoveAlertViewModel extends ViewModel {

    public ActivityRemoveAlertViewModel(@NotNull final TaggingPlanDispatcher navigationRepository) {
        super();
        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

}
