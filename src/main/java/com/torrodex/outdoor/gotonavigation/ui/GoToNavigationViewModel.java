/*
 * Prepares navigation to a route's start point from the screen arguments. It requires a route id,
 * an encoded geometry whose first point becomes the departure, and the opening screen; city and
 * address are optional. The chosen location and the route flow are combined through
 * DistanceCheckContinuation. The result is wrapped in GoToNavigationFlow and shared as
 * navigationState, which starts with status Unknown.
 */
package com.torrodex.outdoor.gotonavigation.ui;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dispatch4.MultiRoleHandler;
import app.anr2.ZoneIdConverter;
import app.completion.sync.GoToNavigationFlow;
import app.location.utils.LatLngConversions;
import app.gotonavigation.actions.CollectRouteFlowLambda;
import app.gotonavigation.actions.DistanceCheckContinuation;
import app.gotonavigation.actions.GoToNavigationUiState;
import app.gotonavigation.actions.Unknown;
import app.map.search.LatLng;
import app.location6.GoToNavigationHandler;
import androidx.lifecycle.ViewModelKt;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import app.tagging.TaggingPlanDispatcher;
import download2.DownloadRepositoryImpl;
import routing.RouteListener;
import routing.RouteScreen;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;


import java.util.ArrayList;
import java.util.List;



public final class GoToNavigationViewModel extends ViewModel {

	public final MultiRoleHandler anrReportFactory;
	public final ZoneIdConverter zoneIdConverter;
	public final GoToNavigationHandler goToNavigationHandler;
	public final DownloadRepositoryImpl downloadRepository;
	public final RouteListener routeListener;
	public final MutableSharedFlow eventFlow;
	public final SharedFlow sharedFlow;
	public final String routeId;
	public final String routeGeometry;
	public final LatLng departure;
	public final RouteScreen from;
	public final String startingLocationCity;
	public final String startingLocationAddress;
	public final StateFlow navigationState;
	/**
	 * Mutable and not written by the constructor, so it starts false.
	 */
	public boolean isRouteLoaded;
	/**
	 * Starts null; state updates begin only once a non-null location is set here.
	 */
	public final MutableStateFlow selectedLocation;

	public GoToNavigationViewModel(
      MultiRoleHandler selectedLocationHandler,
      ZoneIdConverter mapRouteDataSource,
      GoToNavigationHandler locationListener,
      DownloadRepositoryImpl routeDownloadPersistentApi, TaggingPlanDispatcher routeListener,
      SavedStateHandle savedStateHandle) {

        super();
        this.anrReportFactory = selectedLocationHandler;
        this.zoneIdConverter = mapRouteDataSource;
        this.goToNavigationHandler = locationListener;
        this.downloadRepository = routeDownloadPersistentApi;
        this.routeListener = routeListener;
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.sharedFlow = FlowKt.asSharedFlow(this.eventFlow);
        // Arguments are checked in order route id, geometry, departure, then screen; the first one
        // missing stops construction with IllegalStateException.
        String routeIdArg = (String) savedStateHandle.get("routeId");
        if (routeIdArg != null) {
            this.routeId = routeIdArg;
            String geometryArg = (String) savedStateHandle.get("geometry");
            if (geometryArg != null) {
                this.routeGeometry = geometryArg;
                // the departure is the first point of the encoded polyline (precision 6)
                List<Point> decodedPoints = PolylineUtils.decode(this.routeGeometry, 6);
                Iterable<Point> points = decodedPoints;
                // The decoded list's size is used as the initial capacity.
                ArrayList coordinates = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
                for (Point point : points) {
                    coordinates.add(LatLngConversions.toLatLng(point));
                }
                // An empty geometry decodes to no points, so this is null and construction fails
                // with "Departure cannot be found".
                LatLng firstCoordinate = (LatLng) CollectionsKt.firstOrNull((List) coordinates);
                if (firstCoordinate != null) {
                    this.departure = firstCoordinate;
                    String fromArg = (String) savedStateHandle.get("from");
                    // valueOf throws IllegalArgumentException for a name that matches no
                    // RouteScreen constant, instead of the IllegalStateException below.
                    RouteScreen fromScreen = fromArg != null ? RouteScreen.valueOf(fromArg) : null;
                    if (fromScreen == null) {
                        throw new IllegalStateException("GoToNavigation request needs to know from where it is opened".toString());
                    }
                    this.from = fromScreen;
                    String cityArg = (String) savedStateHandle.get("startingLocationCity");
                    // A missing or whitespace-only city becomes null, while any other value is
                    // kept as given; the address below follows the same rule.
                    this.startingLocationCity = cityArg == null || StringsKt.isBlank(cityArg) ? null : cityArg;
                    String addressArg = (String) savedStateHandle.get("startingLocationAddress");
                    String address = addressArg == null || StringsKt.isBlank(addressArg) ? null : addressArg;
                    this.startingLocationAddress = address;
                    this.selectedLocation = StateFlowKt.MutableStateFlow(null);

                    // selectedLocation must be assigned above before this line reads it.
                    Flow distinctLocation = FlowKt.filterNotNull(this.selectedLocation);
                    CollectRouteFlowLambda routeCollector = new CollectRouteFlowLambda(this);
                    Flow routeFlow = FlowKt.flow((Function2) (Function2<Object, Object, Object>) (collector, continuation) -> routeCollector.invoke((FlowCollector) collector, (Continuation) continuation));
                    DistanceCheckContinuation distanceCheck = new DistanceCheckContinuation(this, null);
                    // combine emits only once both a location and a route value exist, and then
                    // again on every new value of either.
                    Flow combined = FlowKt.combine(distinctLocation, routeFlow, (Function3) distanceCheck);
                    GoToNavigationFlow flow = new GoToNavigationFlow(combined, this);
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
                    WhileSubscribedOrRetainedStrategy sharingStrategy = WhileSubscribedOrRetainedStrategy.INSTANCE;
                    Unknown initialStatus = Unknown.instance;

                    // Built from the validated arguments, so the screen has route, departure and
                    // place names before any location is chosen.
                    GoToNavigationUiState initialState = new GoToNavigationUiState(
                        this.routeId,
                        this.routeGeometry,
                        this.departure,
                        this.startingLocationCity,
                        this.startingLocationAddress,
                        initialStatus);

                    this.navigationState = FlowKt.stateIn(
                        flow,
                        viewModelScope,
                        sharingStrategy,
                        initialState);

                    // Every final field is assigned by this point; each other path ends in a
                    // throw.
                    return;
                }
                throw new IllegalStateException("Departure cannot be found".toString());
            }
            throw new IllegalStateException("Route geometry cannot be null".toString());
        }
        throw new IllegalStateException("Route id cannot be null".toString());
    }
}
