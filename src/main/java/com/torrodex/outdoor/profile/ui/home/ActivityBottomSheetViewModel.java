/*
 * Backs the activity bottom sheet: it reads the optional courseId argument from SavedStateHandle,
 * normalises it, and keeps the screen callbacks and an event flow.
 */
package com.torrodex.outdoor.profile.ui.home;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import navigation.ScreenCallbacks;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.tagging.TaggingPlanDispatcher;

public final class ActivityBottomSheetViewModel extends ViewModel {

    public final ScreenCallbacks screenCallbacks;

    /**
     * Held only as a mutable flow with no replay or buffer; no read-only view is created here.
     */
    public final MutableSharedFlow events;

    public final String courseId;

    public ActivityBottomSheetViewModel(@NotNull final TaggingPlanDispatcher navigationRepository, @NotNull final SavedStateHandle savedStateHandle) {
        super();
        this.screenCallbacks = navigationRepository;
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        String courseId = (String) savedStateHandle.get("courseId");
        // The value is kept only when it is not null and StringsKt.isBlank returns false for it. Otherwise
        // courseId is null.
        if (courseId != null && !StringsKt.isBlank(courseId)) {
            courseId = courseId;
        } else {
            courseId = null;
        }
        // For example " " or "" gives null, while "C12" is kept as "C12".
        this.courseId = courseId;
    }
}
