// Stand-in for Mapbox Maps StylePackLoadProgress (Mapbox Maps SDK, not served).
package com.mapbox.maps;

public final class StylePackLoadProgress {
    private final long completedResourceCount;
    private final long completedResourceSize;
    private final long requiredResourceCount;

    public StylePackLoadProgress(long completedResourceCount, long completedResourceSize, long requiredResourceCount) {
        this.completedResourceCount = completedResourceCount;
        this.completedResourceSize = completedResourceSize;
        this.requiredResourceCount = requiredResourceCount;
    }

    public long getCompletedResourceCount() { return completedResourceCount; }
    public long getCompletedResourceSize() { return completedResourceSize; }
    public long getRequiredResourceCount() { return requiredResourceCount; }
}
