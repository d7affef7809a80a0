/*
 * Starts a tracking session in the foreground service from the view model's current state. It
 * reads the selected sport, falling back to OTHER. It reports that sport together with the online
 * flag to the completion reporter. If the activity manager lists TrackerService as already
 * running, it returns without doing anything. Otherwise it sends TrackerService an intent that
 * names the session kind and sport, so the service can start in the foreground. The trace store
 * supplies the reporter, and its completion gate supplies the controller that holds the context.
 */
package app.tracking;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import app.cache.store.ContextHolder;
import kotlinx.coroutines.CoroutineScope;
import app.session4.TrackerInteractor;
import app.sync.TrackingController;
import app.tracking.input.RouteSessionType;
import app.tracking.input.SportSessionType;
import kotlin.coroutines.Continuation;

import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel;
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService;

import solrizo.SportType;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.trace.TraceStore;

import completion.CompletionReporter;

import app.tracking.entity.SessionType;

import tracking.TrackingDataUiModel;

import kotlin.jvm.functions.Function2;

public final class StartTrackingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackingViewModel viewModel;

    public StartTrackingJob(TrackingViewModel trackingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trackingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartTrackingJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartTrackingJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingViewModel viewModel = this.viewModel;
        TraceStore traceStore = viewModel.traceStore;
        // The sport comes from the current snapshot of the state flow; later changes to the state
        // are not seen by this run.
        SportType sportType = ((TrackingDataUiModel) viewModel.stateFlow.getValue()).selectedSport;
        if (sportType == null) {
            sportType = SportType.OTHER;
        }
        ((CompletionReporter) traceStore.completionReporter).onSportSelected(sportType, ((TrackingController) traceStore.completionGate).isOnline());
        TrackerInteractor interactor = ((TrackingController) traceStore.completionGate).getTrackerInteractor();
        // The sport enum's name is what is later sent as the sportType extra, so a renamed enum
        // constant changes the value the service receives.
        SportSessionType sessionType = new SportSessionType(sportType.name());
        TrackingController controller = (TrackingController) traceStore.completionGate;
        ContextHolder contextHolder = controller.getContextHolder();
        Object lock = ContextCompat.class;
        Context context = contextHolder.context;
        ActivityManager manager = ContextCompat.getSystemService(context, ActivityManager.class);
        // Nothing to start when the tracker service is already running.
        if (manager != null) {
            // Integer.MAX_VALUE asks for every running service, so a match later in the list is
            // not missed. If the system has no ActivityManager, the check is skipped and a start
            // is attempted.
            List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
                if (Intrinsics.areEqual(serviceInfo.service.getClassName(), TrackerService.class.getName())) {
                    return Unit.INSTANCE;
                }
            }
        }
        int serviceState = TrackerService.serviceState;
        String sportTypeExtra = null;
        SessionType sessionKind;
        String routeId;
        // sessionType is always a SportSessionType built above, so this test fails here. The
        // contribution branch runs, with the sport name as the extra and a null route id.
        if ((Object) sessionType instanceof RouteSessionType) {
            sessionKind = SessionType.NAVIGATION;
            routeId = ((RouteSessionType) (Object) sessionType).routeId;
        } else {
            sessionKind = SessionType.CONTRIBUTION;
            sportTypeExtra = sessionType.sportType;
            routeId = null;
        }
        // All four extras are always put, even when null. The service therefore sees routeId as a
        // present key holding null in contribution sessions.
        ContextCompat.startForegroundService(context,
                new Intent(context, TrackerService.class).putExtra("sportType", sportTypeExtra).putExtra("sessionType", sessionKind.name())
                .putExtra("routeId", routeId).putExtra("deeplink", "example-tracker://app"));
        return Unit.INSTANCE;
    }
}
