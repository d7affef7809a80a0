/*
 * Works as a three-argument suspend lambda that turns a LocationData and a route-download flag
 * into a LocationState. invoke copies both arguments into a fresh instance and runs invokeSuspend
 * at once, so the result comes back without suspending. When the StepKind is Step.first or
 * Step.second, the result is Less300m carrying the flag. When it is Step.third, the result is
 * More300m carrying the rounded distance in metres from the current location to the view model's
 * departure. The first call also reports NEAR or FAR to the view model's routeListener, and
 * viewModel.isRouteLoaded guards that report.
 */
package app.gotonavigation.actions;
import kotlin.jvm.internal.Intrinsics;

import app.location.utils.LatLngConversions;
import com.mapbox.turf.TurfMeasurement;
import app.logging.ViewUtils;
import app.marker.Step;
import app.marker.StepKind;
import kotlin.coroutines.Continuation;
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import routing.Proximity;

public final class DistanceCheckContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public LocationData locationData;
        public boolean isRouteDownload;
        public final GoToNavigationViewModel viewModel;

        public DistanceCheckContinuation(GoToNavigationViewModel goToNavigationViewModel, Continuation continuation) {
            // The arity passed to SuspendLambda is 3, which matches the three parameters of
            // invoke, the last being the continuation.
            super(3, continuation);
            this.viewModel = goToNavigationViewModel;
        }

        @Override
        public final Object invokeSuspend(Object proximity) {
            ViewUtils.unwrapOrThrow(proximity);
            LocationData locationData = this.locationData;
            boolean isRouteDownload = this.isRouteDownload;
            StepKind distanceWithRoute = locationData.distanceWithRoute;
            Object locationState;
            if (Intrinsics.areEqual(distanceWithRoute, Step.first) || Intrinsics.areEqual(distanceWithRoute, Step.second)) {
                // the proximity is tracked only once
                if (!viewModel.isRouteLoaded) {
                    viewModel.isRouteLoaded = true;
                    // The flag is set before the listener is called, and it lives on the shared
                    // view model. Because of that, no later invocation reports again, whichever
                    // branch it takes.
                    viewModel.routeListener.onRouteSelected(Proximity.NEAR, viewModel.from);
                }
                locationState = new Less300m(isRouteDownload);
            } else {
                // Step.third is the only other accepted value. Any other StepKind throws
                // NoWhenBranchMatchedException.
                if (!Intrinsics.areEqual(distanceWithRoute, Step.third)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                if (!viewModel.isRouteLoaded) {
                    viewModel.isRouteLoaded = true;
                    viewModel.routeListener.onRouteSelected(Proximity.FAR, viewModel.from);
                }
                // TurfMeasurement measures in "metres", and roundToInt rounds to the nearest whole
                // number. For example, 1234.6 becomes 1235 and 1234.4 becomes 1234.
                int distance = MathKt.roundToInt(TurfMeasurement.distance(
                        LatLngConversions.toMapboxPoint(locationData.location),
                        LatLngConversions.toMapboxPoint(viewModel.departure),
                        "metres"));
                locationState = new More300m(distance);
            }
            return locationState;
        }

        @Override
        public final Object invoke(Object locationData, Object isRouteDownload, Object continuation) {
            // Each call gets its own instance, so concurrent invocations never share the
            // locationData and isRouteDownload fields.
            DistanceCheckContinuation proximityCheckContinuation = new DistanceCheckContinuation(viewModel, (Continuation) continuation);
            proximityCheckContinuation.locationData = (LocationData) locationData;
            proximityCheckContinuation.isRouteDownload = (Boolean) isRouteDownload;
            return proximityCheckContinuation.invokeSuspend(Unit.INSTANCE);
        }
    }
