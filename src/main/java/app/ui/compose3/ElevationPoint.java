/*
 * Immutable pair of integer distance and elevation values with value-based equals, hashCode and
 * toString.
 */
package app.ui.compose3;

import strings.HashCombiner;

public final class ElevationPoint {
    
    public final int distance;
    
    public final int elevation;
    
    public ElevationPoint(int distance, int elevation) {
        super();
        this.distance = distance;
        this.elevation = elevation;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElevationPoint)) {
            return false;
        }
        ElevationPoint elevationPoint = (ElevationPoint) obj;
        if (distance != elevationPoint.distance) {
            return false;
        }
        return elevation == elevationPoint.elevation;
    }
    
    @Override
    public final String toString() {
        return HashCombiner.appendAndClose(new StringBuilder("ElevationPoint(distance=").append(distance).append(", elevation="), elevation, ")");
    }
    
    /**
     * Computes 31 * distance + elevation; for example, distance 2 and elevation 5 hash to 67. This
     * stays consistent with equals, which compares both fields.
     */
    public final int hashCode() {
        return Integer.hashCode(elevation)
                + Integer.hashCode(distance) * 31;
    }
}
