// Stand-in for Mapbox Maps RenderedQueryOptions (Mapbox Maps SDK, not served): the layers to query (null: all).
package com.mapbox.maps;

import java.util.List;

public final class RenderedQueryOptions {
    private final List<String> layerIds;
    private final Object filter;

    public RenderedQueryOptions(List<String> layerIds, Object filter) {
        this.layerIds = layerIds;
        this.filter = filter;
    }

    public List<String> getLayerIds() { return layerIds; }
    public Object getFilter() { return filter; }
}
