// Stand-in for Mapbox Maps LayerPosition (Mapbox Maps SDK, not served): where a layer goes in the style's layer order.
package com.mapbox.maps;

public final class LayerPosition {
    private final String above;
    private final String below;
    private final Integer at;

    public LayerPosition(String above, String below, Integer at) {
        this.above = above;
        this.below = below;
        this.at = at;
    }

    public String getAbove() { return above; }
    public String getBelow() { return below; }
    public Integer getAt() { return at; }
}
