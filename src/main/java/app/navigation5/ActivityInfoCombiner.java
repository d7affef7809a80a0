/*
 * Works as two three-argument suspend lambdas, chosen by kind. In each, invoke copies the
 * arguments into a fresh instance and calls invokeSuspend at once, so the result returns without
 * suspending. Kind 0 builds an ActivityInfo2 and drops progress while tracking is INITIALIZED.
 * Kind 1 takes that ActivityInfo2 and derives a NavigationUiModel holding progress and session
 * distances and durations plus a UI RouteState. It wraps the model together with the unchanged
 * dialog and card states in a NavigationScreenUiState.
 */
package app.navigation5;

import app.logging.ViewUtils;
import app.activity2.Activity2;
import app.activity2.RouteActivity;
import app.navigation.ui.CardData;
import app.navigation.ui.NavigationUiModel;
import app.navigation.ui.RouteState;
import app.navigation.ui.RouteUiState;
import kotlin.coroutines.Continuation;
import guidance.ProgressInfo;
import guidance.TrackingStatus;
import app.helpers.AppHelpers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import time.Duration;
import kotlin.Unit;

// kind 0 combines progress, route state and session into an ActivityInfo2;
// any other kind turns an ActivityInfo2 and the sheet states into the screen state
public final class ActivityInfoCombiner extends SuspendLambda implements Function4 {
        public Object firstArg;
        public Object secondArg;
        public Object thirdArg;
        /**
         * Only 0 is matched. invoke copies any other value as 1, so each copy keeps the same
         * branch as its source.
         */
        public final int kind;

        public ActivityInfoCombiner(int kind, Continuation completion) {
            super(4, completion);
            this.kind = kind;
        }

        @Override
        public final Object invoke(Object first, Object second, Object third, Object completion) {
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0: {
                    ProgressInfo progressValue = (ProgressInfo) first;
                    TrackingStatus trackingStateValue = (TrackingStatus) second;
                    RouteActivity session = (RouteActivity) third;
                    // Each call gets a new instance, so the argument fields of one invocation are
                    // never overwritten by another.
                    ActivityInfoCombiner next = new ActivityInfoCombiner(0, (Continuation) completion);
                    next.firstArg = progressValue;
                    next.secondArg = trackingStateValue;
                    next.thirdArg = session;
                    return next.invokeSuspend(unit);
                }
                default: {
                    ActivityInfo2 activityInfo = (ActivityInfo2) first;
                    RouteUiState dialogState = (RouteUiState) second;
                    CardData offLorreRenState = (CardData) third;
                    ActivityInfoCombiner next = new ActivityInfoCombiner(1, (Continuation) completion);
                    next.firstArg = activityInfo;
                    next.secondArg = dialogState;
                    next.thirdArg = offLorreRenState;
                    return next.invokeSuspend(unit);
                }
            }
        }

        @Override
        public final Object invokeSuspend(Object value) {
            switch (kind) {
                case 0: {
                    ViewUtils.unwrapOrThrow(value);
                    ProgressInfo progressKey = (ProgressInfo) this.firstArg;
                    TrackingStatus trackingStateValue = (TrackingStatus) this.secondArg;
                    RouteActivity session = (RouteActivity) this.thirdArg;
                    // While tracking is INITIALIZED, any progress that arrives is replaced with
                    // null. The kind 1 branch then shows no progress distance or duration for that
                    // phase.
                    return new ActivityInfo2(
                            trackingStateValue == TrackingStatus.INITIALIZED
                                    ? null
                                    : progressKey,
                            session,
                            trackingStateValue);
                }
                default: {
                    ViewUtils.unwrapOrThrow(value);
                    ActivityInfo2 activityInfo = (ActivityInfo2) this.firstArg;
                    RouteUiState dialogState = (RouteUiState) this.secondArg;
                    CardData offLorreRenState = (CardData) this.thirdArg;
                    // Loading is true only when no ActivityInfo2 has arrived. In that case all
                    // four numbers end up null and the route state is UNCERTAIN.
                    boolean isLoading = activityInfo == null;
                    ProgressInfo progress;
                    Integer progressDistance;
                    if (activityInfo != null && (progress = activityInfo.progressInfo) != null) {
                        progressDistance = Integer.valueOf(progress.distance);
                    } else {
                        progressDistance = null;
                    }
                    ProgressInfo progressForDuration;
                    Duration progressDuration;
                    if (activityInfo != null && (progressForDuration = activityInfo.progressInfo) != null) {
                        progressDuration = progressForDuration.duration;
                    } else {
                        progressDuration = null;
                    }
                    Activity2 session;
                    Integer sessionDistance;
                    // ActivityInfo2's constructor rejects a null session. This condition can
                    // therefore fail only when activityInfo itself is null.
                    if (activityInfo != null && (session = activityInfo.session) != null) {
                        // The int cast drops any fractional part of the session distance. For
                        // example, 1234.9 becomes 1234.
                        sessionDistance = Integer.valueOf((int) session.getDistance());
                    } else {
                        sessionDistance = null;
                    }
                    Activity2 sessionForDuration;
                    Duration sessionDuration;
                    if (activityInfo != null && (sessionForDuration = activityInfo.session) != null) {
                        // The session's seconds, truncated to an int, go to
                        // AppHelpers.createDuration as its third argument. The other arguments are
                        // fixed.
                        sessionDuration = AppHelpers.createDuration(0, 0, (int) sessionForDuration.getDurationSeconds(), 95);
                    } else {
                        sessionDuration = null;
                    }
                    TrackingStatus trackingStatus = null;
                    if (activityInfo != null) {
                        trackingStatus = activityInfo.routeState;
                    }
                    RouteState uiRouteState;
                    // A missing status maps to UNCERTAIN, the same as a reported UNCERTAIN. The
                    // two cases look identical in the UI model.
                    if (trackingStatus == null) {
                        uiRouteState = RouteState.UNCERTAIN;
                    } else {
                        // Each TrackingStatus maps one-to-one to the RouteState of the same name.
                        // A status value not listed here throws instead of being given a default.
                        switch (trackingStatus) {
                            case INITIALIZED:
                                uiRouteState = RouteState.INITIALIZED;
                                break;
                            case TRACKING:
                                uiRouteState = RouteState.TRACKING;
                                break;
                            case COMPLETE:
                                uiRouteState = RouteState.COMPLETE;
                                break;
                            case OFF_ROUTE:
                                uiRouteState = RouteState.OFF_ROUTE;
                                break;
                            case UNCERTAIN:
                                uiRouteState = RouteState.UNCERTAIN;
                                break;
                            default:
                                throw new androidx.fragment.app.NoBranchMatchedException(12);
                        }
                    }
                    NavigationUiModel navigationUiModel = new NavigationUiModel(progressDistance, progressDuration, sessionDistance, sessionDuration, uiRouteState);
                    // offLorreRenState and dialogState pass through unchanged.
                    // NavigationScreenUiState rejects either one being null.
                    return new NavigationScreenUiState(isLoading, navigationUiModel, offLorreRenState, dialogState);
                }
            }
        }
    }
