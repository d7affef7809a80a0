// Stand-in for Mapbox Maps StylePack (Mapbox Maps SDK, not served): a stored style and how much of it is loaded.
package com.mapbox.maps;

public final class StylePack {
    private final String styleURI;
    private final long requiredResourceCount;
    private final long completedResourceCount;
    private final long completedResourceSize;

    public StylePack(String styleURI, long requiredResourceCount, long completedResourceCount, long completedResourceSize) {
        this.styleURI = styleURI;
        this.requiredResourceCount = requiredResourceCount;
        this.completedResourceCount = completedResourceCount;
        this.completedResourceSize = completedResourceSize;
    }

    public String getStyleURI() { return styleURI; }
    public long getRequiredResourceCount() { return requiredResourceCount; }
    public long getCompletedResourceCount() { return completedResourceCount; }
    public long getCompletedResourceSize() { return completedResourceSize; }
}
