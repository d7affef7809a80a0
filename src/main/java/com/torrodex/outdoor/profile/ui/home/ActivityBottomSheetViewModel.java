package com.torrodex.outdoor.profile.ui.home;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import navigation.ScreenCallbacks;

import text.matching.l_2;

import org.jetbrains.annotations.NotNull;

import p80.r1_2;
import p80.s1_2;

import app.tagging.TaggingPlanDispatcher;

public final class ActivityBottomSheetViewModel extends ViewModel {

    public final ScreenCallbacks screenCallbacks;

    public final r1_2 _eventFlow;

    public final String activityId;

    public ActivityBottomSheetViewModel(@NotNull final TaggingPlanDispatcher navigationRepository, @NotNull final SavedStateHandle savedStateHandle) {
        super();
        this.screenCallbacks = navigationRepository;
        this._eventFlow = s1_2.b(0, 0, null, 7);
        // The id is read under the "courseId" key. If a non-String value is stored there, the cast
        // throws ClassCastException.
        String activityId = (String) savedStateHandle.get("courseId");
        // The value is kept only when it is not null and l_2.d1 returns false for it. Otherwise
        // activityId is null.
        if (activityId != null && !l_2.d1(activityId)) {
            activityId = activityId;
        } else {
            activityId = null;
        }
        this.activityId = activityId;
    }
}
