/*
 * Bundles many small callback bodies into one class: each instance holds an integer selector and
 * one captured object, and each callback method casts that object to the type it needs and
 * forwards the event. Only accept, onRoutes and invoke switch on the selector; the other methods
 * run one fixed body whatever the selector holds. The creator must pair each selector with a
 * captured object of the matching type, since a mismatch only shows up as a ClassCastException
 * when the callback fires.
 */
package app.callbacks2;

import com.google.gson.Gson;
import com.instabug.library.screenshot.ScreenshotCaptureService;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.ExpectedFactory;
import com.mapbox.common.EventsServiceError;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.maps.SnapshotCompleteCallback;
import com.mapbox.maps.Snapshotter;
import com.mapbox.navigator.DumpHistoryCallback;
import com.mapbox.navigator.RefreshRouteResult;
import com.mapbox.navigator.RouteAlternative;

import apm.network.DataHandler;

import app.capture.CaptureResult;
import app.checks.NullChecks;
import app.collections.CollectionJoins;
import app.diagnostics4.ScreenOffReceiver;
import app.core.ScreenOffWatcher;
import app.coroutines.Resumable;
import app.diagnostics.DumpListener;
import app.diagnostics4.ActionType;
import app.executor.QueuedRequest;
import app.executor.RequestQueue;
import app.functions.ValueConsumer;
import app.http.CallListener;
import app.http.HttpCall;
import app.http.ListenerFactory;
import app.http.internal.HttpUtil;
import app.json.GsonHolder;
import app.lang.LazyValue;
import app.lang.UnitValue;
import app.listeners.ValueCallback;
import app.metrics.AppLaunchDataListener;
import app.metrics.reporting.MetricsReporting;
import app.navigation.RouteList;
import app.navigation.RoutesCallback;
import app.navigation.core.RouteOptions2;
import app.navigation.core.RouteProcessor;
import app.navigation.model.RouteOriginType;
import app.navigation.model.RouteUpdate;
import app.navigation.model.RouteUpdatesHandler;
import app.navigator.AlternativeFormatter;
import app.navlog.NavLogger;
import app.requests.RequestOutcome;
import app.text.TextChecks;
import app.ui.util.ResultCallback;
import app.logging.ViewUtils;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ForwardingCallback implements ValueConsumer, SnapshotCompleteCallback, ResultCallback, RoutesCallback, DumpHistoryCallback, DumpListener, EventsServiceResponseCallback, Expected.Transformer, ListenerFactory {
    // Selects which of the forwarded callback bodies this instance runs.
    public final int classId;
    /**
     * Target of every forwarded call; its required type depends on the method called and, for the
     * switching methods, on classId.
     */
    public final Object captured;

    public ForwardingCallback(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    /**
     * Completes the head request: removes it, clears the busy flag once nothing is pending, runs
     * the removed request's consumer with its payload, then asks the queue to start the next one.
     * On an empty queue poll returns null, so no consumer runs but processNext is still called.
     */
    public final void onRequestFinished(RequestOutcome requestOutcome) {
        RequestQueue requestQueue = (RequestQueue) this.captured;
        NullChecks.checkNotNullParameter(requestQueue, "this$0");
        ConcurrentLinkedQueue pending = requestQueue.pending;
        QueuedRequest queuedRequest = (QueuedRequest) pending.poll();
        // Checked after the poll, so with one pending entry the queue is marked idle before that
        // entry's consumer runs.
        if (pending.isEmpty()) {
            requestQueue.setBusy(false);
        }
        if (queuedRequest != null) {
            queuedRequest.consumer.accept(queuedRequest.payload);
        }
        requestQueue.processNext();
    }

    @Override
    public final void onResult(String str) {
        ValueCallback valueCallback = (ValueCallback) this.captured;
        Gson gson = GsonHolder.GSON;
        NullChecks.checkNotNullParameter(valueCallback, "$callback");
        if (str != null) {
            valueCallback.invoke(str);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            // Selector 0 ends the service's foreground state and removes its notification,
            // whatever the capture result holds.
            case 0:
                ScreenshotCaptureService screenshotCaptureService = (ScreenshotCaptureService) this.captured;
                CaptureResult captureResult = (CaptureResult) obj;
                int i = ScreenshotCaptureService.e;
                screenshotCaptureService.stopForeground(true);
                return;
            case 1:
                DataHandler dataHandler = (DataHandler) this.captured;
                ActionType actionType = (ActionType) obj;
                NullChecks.checkNotNullParameter(dataHandler, "this$0");
                // Only the FINISH action tears down the screen-off receiver; other actions change
                // nothing.
                if (actionType == ActionType.FINISH) {
                    ScreenOffWatcher screenOffWatcher = (ScreenOffWatcher) ((LazyValue) dataHandler.lazyReceiver).getValue();
                    if (screenOffWatcher != null) {
                        ScreenOffReceiver screenOffReceiver = (ScreenOffReceiver) screenOffWatcher;
                        // A null callback marks the receiver as already released; clearing it
                        // before unregistering means repeated FINISH actions try to unregister at
                        // most once, even if that attempt fails.
                        if (screenOffReceiver.callback != null) {
                            screenOffReceiver.callback = null;
                            try {
                                screenOffReceiver.context.unregisterReceiver(screenOffReceiver);
                            } catch (Exception unused) {
                                ViewUtils.logError("IBG-Core", "couldn't unregister Screen off receiver");
                            }
                        }
                    }
                }
                return;
            default:
                // Any other selector expects a String array and logs its first element, at warning
                // level for false and debug level for true; a null value fails when unboxed.
                String[] strArr = (String[]) this.captured;
                if (!(Boolean) obj) {
                    ViewUtils.logWarning("IBG-Core", strArr[0]);
                } else {
                    ViewUtils.logDebug("IBG-Core", strArr[0]);
                }
                return;
        }
    }

    public final void onRoutes(RouteList routeList) {
        List list = routeList.routes;
        switch (this.classId) {
            case 6:
                RouteProcessor routeProcessor = (RouteProcessor) this.captured;
                NullChecks.checkNotNullParameter(routeProcessor, "this$0");
                // Selector 6 hands the routes to the processor, wrapping the list's source in new
                // route options and passing null as the third argument.
                routeProcessor.setRoutes(list, new RouteOptions2(routeList.source), null);
                return;
            default:
                // Other selectors unwrap two levels: the captured object is another
                // ForwardingCallback whose own captured object is the final RoutesCallback, and
                // that one must also be a ForwardingCallback because of the cast below.
                ForwardingCallback forwardingCallback = (ForwardingCallback) this.captured;
                NullChecks.checkNotNullParameter(forwardingCallback, "$callback");
                RoutesCallback routesCallback = (RoutesCallback) forwardingCallback.captured;
                NullChecks.checkNotNullParameter(routesCallback, "$callback");
                NullChecks.checkNotNullParameter(list, "routes");
                // The forwarded list keeps the routes and origin but is rebuilt with 0 as its
                // second constructor argument in place of the incoming value.
                RouteOriginType routerOrigin = routeList.routerOrigin;
                NullChecks.checkNotNullParameter(routerOrigin, "routerOrigin");
                ((ForwardingCallback) routesCallback).onRoutes(new RouteList(list, 0, routerOrigin));
                return;
        }
    }

    @Override
    public final CallListener create(HttpCall httpCall) {
        CallListener callListener = (CallListener) this.captured;
        byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
        NullChecks.checkNotNullParameter(callListener, "$this_asFactory");
        NullChecks.checkNotNullParameter(httpCall, "it");
        return callListener;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.classId) {
            // Selector 14 logs the refreshed route ID and its alternatives, then resumes the
            // suspended caller with a successful Expected holding the alternatives list.
            case 14:
                Resumable continuation = (Resumable) this.captured;
                RefreshRouteResult refreshRouteResult = (RefreshRouteResult) obj;
                NullChecks.checkNotNullParameter(continuation, "$continuation");
                NullChecks.checkNotNullParameter(refreshRouteResult, "refreshRouteResult");
                StringBuilder m = new StringBuilder("Annotations updated successfully for route with ID: '")
                        .append(refreshRouteResult.getRoute().getRouteId()).append("'. Alternatives IDs: ");
                List<RouteAlternative> alternatives = refreshRouteResult.getAlternatives();
                NullChecks.checkNotNullExpressionValue(alternatives, "refreshRouteResult.alternatives");
                String joined = CollectionJoins.joinToString((Iterable) alternatives, null, null, null, AlternativeFormatter.INSTANCE, 31);
                // When the joined text is blank the message shows a placeholder instead.
                NavLogger.logDebug(m.append(TextChecks.isBlank(joined) ? "[no alternatives]" : joined).toString(),
                        "MapboxNativeNavigatorImpl");
                continuation.resumeWith(ExpectedFactory.createValue(refreshRouteResult.getAlternatives()));
                return unitValue;
            default:
                // Any other selector passes each route update straight to the handler after the
                // null check.
                RouteUpdatesHandler routeUpdatesHandler = (RouteUpdatesHandler) this.captured;
                RouteUpdate routeUpdate = (RouteUpdate) obj;
                NullChecks.checkNotNullExpressionValue(routeUpdate, "it");
                routeUpdatesHandler.handle(routeUpdate);
                return unitValue;
        }
    }

    @Override
    public final void run(Expected expected) {
        Snapshotter.a((Snapshotter) this.captured, expected);
    }

    @Override // com.mapbox.common.EventsServiceResponseCallback
    public final void run(EventsServiceError eventsServiceError) {
        AppLaunchDataListener appLaunchDataListener = (AppLaunchDataListener) this.captured;
        MetricsReporting metricsReporting = MetricsReporting.INSTANCE;
        NullChecks.checkNotNullParameter(appLaunchDataListener, "$metricEvent");
        // A null error means the event was sent, so nothing is logged; only failures are reported,
        // with the metric name for context.
        if (eventsServiceError != null) {
            NavLogger.logError("Failed to send event " + appLaunchDataListener.getMetricName() + ": " + eventsServiceError,
                    "MapboxMetricsReporter");
        }
    }

    @Override
    public final void run(String str) {
        // Passes the dumped text through unchanged, null included, unlike onResult above, which
        // drops null.
        ResultCallback resultCallback = (ResultCallback) this.captured;
        NullChecks.checkNotNullParameter(resultCallback, "$result");
        resultCallback.onResult(str);
    }
}
