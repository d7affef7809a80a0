package app.navigation.reroute;
import kotlin.collections.CollectionsKt;

import com.mapbox.api.directions.v5.models.RouteOptions;

import java.util.List;

/**
 * A composite route options processor which allows chaining several implementations and
 * applying the processing pipeline to {@link RouteOptions}.
 */
public final class RouteOptionsProcessorChain implements RouteOptionsProcessor {
    public final List processors;

    public RouteOptionsProcessorChain(y5.e_2 dataHandler) {
        // The processors list comes from CollectionsKt.listOf over a t30.a_2 created with dataHandler.
        List list = CollectionsKt.listOf(new t30.a_2(dataHandler));
        processors = list;
    }

    @Override
    public final RouteOptions process(RouteOptions routeOptions) {
        // Each processor receives the previous one's output, so order matters; an empty list
        // returns the input unchanged.
        for (RouteOptionsProcessor processor : (List<RouteOptionsProcessor>) processors) {
            routeOptions = processor.process(routeOptions);
        }
        return routeOptions;
    }
}
