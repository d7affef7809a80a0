/*
 * Controls rerouting. requestRoute first cancels any running fetch. It then either promotes a
 * known route that matches the current progress and hands the reordered list straight to the
 * callback, or it rebuilds the RouteOptions from the current location through the remaining
 * waypoints, runs them through optionsProcessor and launches a coroutine fetch. State changes go
 * through setState, which ignores repeats; IDLE marks a request under way. stopReroute cancels
 * rerouteJob and, if a request was under way, steps the state through FAILED back to LOADING.
 */
package app.navigation.reroute;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import android.location.Location;

import kotlin.NoWhenBranchMatchedException;

import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.common.LoggingLevel;
import com.mapbox.geojson.Point;
import com.mapbox.navigator.RouterOrigin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlinx.coroutines.Job;

import n40.e0_2;
import n40.r_2;

import o30.h0_2;
import o30.u_2;

import t20.y_2;

public final class MapboxRerouteController implements RerouteController {

    /**
     * The constructor assigns an r_2 here, and requestRoute casts it back to r_2 to read the
     * progress (u) and the matcher result (w_3).
     */
    public final e0_2 navigationStore;
    public final RouteOptionsProcessorChain optionsProcessor;
    /**
     * Holds the s30.d_2 passed in; requestRoute casts back to s30.d_2 to read the route list a()
     * and the primary routes d.
     */
    public final s30.a_2 routeProvider;
    public final com.instabug.survey.e_2 surveyManager;
    public final r20.i_2 locationResolver;
    public final CopyOnWriteArraySet listeners;
    /**
     * Obtained once from t50.g_2.a(); its b field is the CoroutineScope that requestRoute launches
     * the fetch on.
     */
    public final t50.e_2 dispatcher;
    /**
     * The fetch coroutine from the latest requestRoute, or null; stopReroute cancels and clears
     * it, and the alternative-switch and failure paths leave it null.
     */
    public Job rerouteJob;

    /**
     * Starts at LOADING; requestRoute sets IDLE while it works, sets RouteFetched or RouteFailed
     * on an outcome, and sets LOADING again on the synchronous paths.
     */
    public gj.d_2 state;

    public MapboxRerouteController(
            s30.d_2 routeProvider,
            r_2 navigationStore,
            com.instabug.survey.e_2 surveyManager,
            r20.i_2 locationResolver,
            t50.g_2 dispatcher,
            y5.e_2 dataHandler) {
        // Each controller builds its own chain from dataHandler; requestRoute applies it to the
        // combined options before launching the fetch.
        RouteOptionsProcessorChain processor = new RouteOptionsProcessorChain(dataHandler);
        this.routeProvider = routeProvider;
        this.navigationStore = navigationStore;
        this.surveyManager = surveyManager;
        this.locationResolver = locationResolver;
        this.optionsProcessor = processor;
        this.listeners = new CopyOnWriteArraySet<>();
        this.dispatcher = dispatcher.a();
        this.state = RouteStatus.LOADING;
    }

    @Override
    public final gj.d_2 getState() {
        return state;
    }

    /**
     * Runs synchronously until the fetch is launched: the alternative switch and the combine
     * failure finish here, while the success path only stores rerouteJob. Any Throwable leaves
     * through rethrowUnchecked.
     */
    @Override
    public final void requestRoute(yy.e_2 callback) {
        try {
            // Cancels and clears the previous job before rerouteJob is reassigned; a still-IDLE
            // old request is stepped through FAILED to LOADING, and the next line moves to IDLE.
            stopReroute();

            setState(RouteStatus.IDLE);
            yl.a_2.T("Fetching route", "MapboxRerouteController");

            s30.d_2 provider = (s30.d_2) routeProvider;
            List currentRoutes = provider.a();

            r_2 store = (r_2) navigationStore;
            v20.b_2 currentProgress = store.u;
            String currentRouteId;
            if (currentProgress == null) {
                currentRouteId = null;
            } else {
                currentRouteId = currentProgress.o;
            }
            RouteStatus loading = RouteStatus.LOADING;

            // If the current route is one of the known routes, switch to it instead of fetching.
            if (currentRouteId != null) {
                // A linear search for the known route whose h equals the current route id; an
                // empty list or no match leaves found null and falls through to fetching.
                Iterator iterator = currentRoutes.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Objects.equals(((t20.h_2) found).h, currentRouteId));
                t20.h_2 bestImprovement = (t20.h_2) found;
                if (bestImprovement != null) {
                    v20.b_2 progress = store.u;
                    int routeIndex;
                    Map alternatives;
                    m20.a_2 alternative;
                    // The index comes from the progress alternatives map keyed by route id; a
                    // missing progress, map or entry gives 0.
                    if (progress != null
                            && (alternatives = progress.r) != null
                            && (alternative = (m20.a_2) alternatives.get(currentRouteId)) != null) {
                        routeIndex = alternative.a;
                    } else {
                        routeIndex = 0;
                    }

                    // Copies the routes and moves the match to the front, keeping the rest in
                    // order: [A, B, C] with B matched becomes [B, A, C].
                    ArrayList newRouteOrder = kotlin.collections.CollectionsKt.toMutableList((Collection) currentRoutes);
                    newRouteOrder.remove(bestImprovement);
                    newRouteOrder.add(0, bestImprovement);

                    yl.a_2.T("Reroute switch to alternative", "MapboxRerouteController");

                    RouterOrigin routerOrigin = bestImprovement.e.getRouterOrigin();
                    y_2 origin = ej.j_2.T(routerOrigin);
                    setState(new RouteFetched(origin));

                    // callback.a selects how callback.b is used: 6 means b is a u_2, and any other
                    // value means b is another yy.e_2 whose own b holds the RerouteCallback.
                    int callbackType = callback.a;
                    Object callbackTarget = callback.b;
                    switch (callbackType) {
                        case 6:
                            {
                                u_2 navigation = (u_2) callbackTarget;
                                // Passes the reordered list together with the alternative's index
                                // from the progress map.
                                navigation.e(newRouteOrder, new h0_2(routeIndex), null);
                                break;
                            }
                        default:
                            {
                                yy.e_2 outerCallback = (yy.e_2) callbackTarget;
                                RerouteCallback rerouteCallback = (RerouteCallback) outerCallback.b;
                                RerouteResult result = new RerouteResult(newRouteOrder, 0, origin);
                                ((yy.e_2) rerouteCallback).b(result);
                                break;
                            }
                    }

                    // Returns to LOADING and exits without launching anything.
                    setState(loading);
                    return;
                }
            }

            // Options come from the first primary route; when any step is null, routeOptions stays
            // null and the combine step below fails with its invalid-inputs error.
            s30.f_2 primaryRoutes = provider.d;
            RouteOptions routeOptions;
            List primaryRouteList;
            t20.h_2 currentRoute;
            if (primaryRoutes != null
                    && (primaryRouteList = primaryRoutes.a) != null
                    && (currentRoute = (t20.h_2) kotlin.collections.CollectionsKt.firstOrNull(primaryRouteList)) != null) {
                routeOptions = currentRoute.c;
            } else {
                routeOptions = null;
            }
            if (routeOptions != null) {
                // Speed is read from the matcher's Location, in metres per second; with no matcher
                // or no location the radius adjustment is skipped.
                n40.e_2 matcherResult = store.w_3;
                Float currentSpeed;
                Location location;
                if (matcherResult != null && (location = matcherResult.a) != null) {
                    currentSpeed = location.getSpeed();
                } else {
                    currentSpeed = null;
                }

                if (currentSpeed != null) {
                    int offset = locationResolver.a;
                    float speed = currentSpeed;
                    RouteOptions.Builder builder = routeOptions.toBuilder();
                    if (Objects.equals(routeOptions.profile(), "driving")
                            || Objects.equals(routeOptions.profile(), "driving-traffic")) {
                        // The radius is speed times locationResolver.a: 12.5 * 8 gives 100.0; 0.1
                        // * 5 gives 0.5, which fails the >= 1.0 test and is cleared; 30 * 50 gives
                        // 1500, which is capped to 1000.
                        Double avoidManeuverRadius = (double) (speed * offset);
                        if (!(avoidManeuverRadius.doubleValue() >= 1.0)) {
                            avoidManeuverRadius = null;
                        }
                        Double cappedRadius;
                        if (avoidManeuverRadius == null) {
                            cappedRadius = null;
                        } else {
                            double radius = avoidManeuverRadius;
                            cappedRadius = radius > MAX_AVOID_MANEUVER_RADIUS ? MAX_AVOID_MANEUVER_RADIUS : radius;
                        }
                        builder.avoidManeuverRadius(cappedRadius);
                    }
                    routeOptions = builder.build();
                }
            }

            v20.b_2 currentRouteProgress = store.u;
            n40.e_2 currentMatcher = store.w_3;

            // Build options for the rest of the route, starting at the current location.
            y5.f_2 combinerResult;
            // Every path through this block either assigns combinerResult or throws: i40.b_2
            // carries the new options and i40.a_2 carries the error.
            combine: {
                if (routeOptions != null && currentRouteProgress != null && currentMatcher != null) {
                    List<Point> coordinates = routeOptions.coordinatesList();
                    t20.h_2 progressRoute = currentRouteProgress.a;
                    ArrayList waypoints = progressRoute.k;
                    int waypointCount = waypoints.size();
                    // The count of waypoints still ahead according to the progress; if it exceeds
                    // the route's waypoint count, no index is found.
                    int remainingWaypoints = currentRouteProgress.l;
                    Integer nextCoordinateIndex;
                    findIndex: {
                        if (remainingWaypoints <= waypointCount) {
                            // Waypoints before this index are behind: with 4 waypoints and 2
                            // remaining, the first remaining one is at index 2.
                            int firstRemaining = waypoints.size() - remainingWaypoints;
                            int index = 0;
                            int coordinateIndex = 0;
                            for (Object item : waypoints) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                l20.f_2 waypoint = (l20.f_2) item;
                                // Type codes 0, 1 and 3 count as coordinates in the options; 2 is
                                // skipped without advancing coordinateIndex or being eligible; any
                                // other code throws NoWhenBranchMatchedException.
                                int waypointType = w.j_2.e(waypoint.d);
                                counted: {
                                    if (waypointType != 0 && waypointType != 1) {
                                        if (waypointType == 2) {
                                            break counted;
                                        }
                                        if (waypointType != 3) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                    }
                                    // Trace with types [0, 2, 1, 3] and firstRemaining 2: index 0
                                    // counts (coordinateIndex 1), index 1 is skipped, and index 2
                                    // is remaining and counted, so the result is 1.
                                    if (index >= firstRemaining) {
                                        nextCoordinateIndex = coordinateIndex;
                                        break findIndex;
                                    }
                                    coordinateIndex++;
                                }
                                index = nextIndex;
                            }
                        }
                        nextCoordinateIndex = null;
                    }

                    if (nextCoordinateIndex == null) {
                        yl.a_2.U("Index of next coordinate is not defined", "RouteOptionsUpdater");
                        Throwable error = new Throwable("Index of next coordinate is not defined");
                        combinerResult = new i40.a_2(error);
                    } else {
                        // CollectionsKt.getLastIndex(coordinates) must be at least the index; otherwise an
                        // out-of-range failure result is produced.
                        if (kotlin.collections.CollectionsKt.getLastIndex(coordinates) >= nextCoordinateIndex.intValue()) {
                            int startIndex = nextCoordinateIndex.intValue();
                            // With 4 coordinates and a start of 1, remainingCoordinates is 3 and
                            // the new list holds 4 points: the current location, then coordinates
                            // 1 to 3.
                            int remainingCoordinates = coordinates.size() - nextCoordinateIndex.intValue();
                            RouteOptions.Builder optionsBuilder = routeOptions.toBuilder();
                            Exception failure;
                            failed: {
                                RouteOptions.Builder withBearings;
                                List<Double> radiuses;
                                try {
                                    Location location = currentMatcher.a;
                                    ArrayList newCoordinates =
                                            kotlin.collections.CollectionsKt.toMutableList((Collection) coordinates.subList(startIndex, coordinates.size()));
                                    newCoordinates.add(0, Point.fromLngLat(location.getLongitude(), location.getLatitude()));
                                    withBearings = optionsBuilder.coordinatesList(newCoordinates)
                                            .bearingsList(com.instabug.survey.e_2.D(location.getBearing(),
                                            remainingCoordinates, startIndex, routeOptions.bearingsList()));
                                    radiuses = routeOptions.radiusesList();
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                List emptyList = kotlin.collections.CollectionsKt.emptyList();
                                try {
                                    // Radiuses start one entry earlier, at startIndex - 1, so the
                                    // slice has remainingCoordinates + 1 entries, matching the new
                                    // coordinates; a startIndex of 0 makes subList throw into the
                                    // catch below.
                                    RouteOptions.Builder withRadiuses = withBearings.radiusesList(radiuses != null
                                            && !radiuses.isEmpty() ? radiuses.subList(startIndex - 1, coordinates.size()) : emptyList);
                                    List<String> approachesList = routeOptions.approachesList();
                                    List approaches = emptyList;
                                    if (approachesList != null && !approachesList.isEmpty()) {
                                        // A leading null for the new origin, then the last
                                        // remainingCoordinates approaches: [a, b, c, d] with 3
                                        // remaining gives [null, b, c, d].
                                        ArrayList withLeadingNull = kotlin.collections.CollectionsKt.plus(new ArrayList<>(), null);
                                        approaches = kotlin.collections.CollectionsKt.plus(
                                                withLeadingNull,
                                                (Iterable) kotlin.collections.CollectionsKt.takeLast(approachesList, remainingCoordinates));
                                    }
                                    RouteOptions.Builder withApproaches = withRadiuses.approachesList(approaches);
                                    if (Objects.equals(routeOptions.profile(), "driving-traffic")) {
                                        withApproaches.snappingIncludeClosuresList(com.instabug.survey.e_2.M(
                                                remainingCoordinates, routeOptions.snappingIncludeClosuresList()));
                                        withApproaches.snappingIncludeStaticClosuresList(com.instabug.survey.e_2.M(
                                                remainingCoordinates, routeOptions.snappingIncludeStaticClosuresList()));
                                    }
                                    // Names, targets and indices are each derived from the
                                    // original routeOptions and startIndex, so the order of these
                                    // setters does not change what they read.
                                    withApproaches.waypointNamesList(com.instabug.survey.e_2.G(startIndex,
                                            routeOptions.waypointNamesList(), routeOptions.waypointIndicesList()))
                                            .waypointTargetsList(com.instabug.survey.e_2.G(startIndex,
                                            routeOptions.waypointTargetsList(), routeOptions.waypointIndicesList()))
                                            .waypointIndicesList(com.instabug.survey.e_2.F(startIndex,
                                            routeOptions.waypointIndicesList()))
                                            .unrecognizedJsonProperties(com.instabug.survey.e_2.E(
                                            routeOptions.getUnrecognizedJsonProperties(), startIndex));
                                    if (Objects.equals(routeOptions.profile(), "driving")
                                            || Objects.equals(routeOptions.profile(), "driving-traffic")) {
                                        // The first layer belongs to the new origin and comes from
                                        // the matcher's i field; the rest are the original layers
                                        // from startIndex on, giving remainingCoordinates + 1
                                        // entries.
                                        Integer[] firstLayer = new Integer[1];
                                        firstLayer[0] = currentMatcher.i;
                                        List layers = kotlin.collections.CollectionsKt.mutableListOf(firstLayer);
                                        List<Integer> originalLayers = routeOptions.layersList();
                                        if (originalLayers != null) {
                                            layers.addAll((Collection) originalLayers.subList(startIndex, coordinates.size()));
                                        } else {
                                            // Without original layers, the list is padded with
                                            // nulls to remainingCoordinates + 1 entries: 3
                                            // remaining gives [i, null, null, null].
                                            while (layers.size() < remainingCoordinates + 1) {
                                                layers.add(null);
                                            }
                                        }
                                        optionsBuilder.layersList(layers);
                                    }
                                    optionsBuilder.arriveBy(null);
                                    optionsBuilder.departAt(null);
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                // build() is called on optionsBuilder, not on the chained values,
                                // so the code relies on each setter above changing that same
                                // builder.
                                RouteOptions updatedOptions = optionsBuilder.build();
                                combinerResult = new i40.b_2(updatedOptions);
                                break combine;
                            }
                            // An Exception from either try block lands here: the three inputs go
                            // to yl.a_2.U as text, then the exception is rethrown through the
                            // outer catch.
                            yl.a_2.U("routeOptions=[" + routeOptions + "]", "RouteOptionsUpdater");
                            yl.a_2.U("locationMatcherResult=[" + currentMatcher + "]", "RouteOptionsUpdater");
                            yl.a_2.U("routeProgress=[" + currentRouteProgress + "]", "RouteOptionsUpdater");
                            throw failure;
                        }
                        yl.a_2.U("Index of next coordinate is out of range of coordinates", "RouteOptionsUpdater");
                        Throwable error = new Throwable("Index of next coordinate is out of range of coordinates");
                        combinerResult = new i40.a_2(error);
                    }
                } else {
                    yl.a_2.U("Cannot combine RouteOptions, invalid inputs. routeOptions, routeProgress and locationMatcherResult cannot be null",
                            "RouteOptionsUpdater");
                    Throwable error = new Throwable("Cannot combine RouteOptions, invalid inputs. routeOptions, routeProgress and locationMatcherResult cannot be null");
                    combinerResult = new i40.a_2(error);
                }
            }

            if (combinerResult instanceof i40.b_2) {
                i40.b_2 success = (i40.b_2) combinerResult;
                // The chain runs on the success value before the launch, so the fetch uses the
                // processed options.
                RouteOptions fixedOptions = optionsProcessor.process(success.b);

                // The job is stored so that a later requestRoute or stopReroute can cancel it; the
                // outcome is left to FetchRouteBlock, which receives this controller, the options
                // and the callback.
                rerouteJob = BuildersKt.launch(dispatcher.b, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchRouteBlock(this, fixedOptions, callback, null));
            } else if (combinerResult instanceof i40.a_2) {
                Throwable error = ((i40.a_2) combinerResult).b;
                // Sets RouteFailed and then LOADING, so the failure shows as its own state change
                // before the reset.
                setState(new RouteFailed("Cannot combine route options", error, null, 4));
                setState(loading);
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, checked ones included, without wrapping
            // it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A null rerouteJob skips cancellation; the state changes only when it is currently IDLE.
     */
    @Override
    public final void stopReroute() {
        Job job = rerouteJob;
        if (job != null) {
            job.cancel(null);
        }
        rerouteJob = null;

        gj.d_2 currentState = state;
        RouteStatus idle = RouteStatus.IDLE;
        if (Objects.equals(currentState, idle) && yl.a_2.r(yl.a_2.W(), LoggingLevel.INFO)) {
            yl.a_2.V("Request interrupted via controller", "MapboxRerouteController");
        }

        // IDLE means a request was under way: it is reported as FAILED and then reset to LOADING,
        // which are two separate changes because setState drops only repeats.
        if (Objects.equals(state, idle)) {
            setState(RouteStatus.FAILED);
            setState(RouteStatus.LOADING);
        }
    }

    /**
     * Equal states are ignored, so setting the current state again does nothing, not even the
     * listener check.
     */
    public final void setState(gj.d_2 newState) {
        if (Objects.equals(state, newState)) {
            return;
        }

        state = newState;

        // Listener notification is not supported; any registered listener makes this fail.
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            a0.t_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so the original throwable is thrown as is;
     * the return type lets callers write throw for flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final double MAX_AVOID_MANEUVER_RADIUS = 1000.0;
}
