/*
 * Immutable value holding two float positions, xPercent and yPercent, plus an integer distance and
 * elevation, with value-based equals, hashCode and toString that cover all four fields.
 */
package app.ui.compose3;


public final class TouchInfo {
    
    public final float xPercent;
    
    public final float yPercent;
    
    public final int distance;
    
    public final int elevation;
    
    /**
     * The constructor takes distance and elevation first and then x and y, unlike the field and
     * toString order, so callers must pass the integers first.
     */
    public TouchInfo(int distance, int elevation, float xPercent, float yPercent) {
        super();
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.distance = distance;
        this.elevation = elevation;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchInfo)) {
            return false;
        }
        TouchInfo touchInfo = (TouchInfo) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(xPercent, touchInfo.xPercent) != 0) {
            return false;
        }
        if (Float.compare(yPercent, touchInfo.yPercent) != 0) {
            return false;
        }
        if (distance != touchInfo.distance) {
            return false;
        }
        return elevation == touchInfo.elevation;
    }
    
    @Override
    public final String toString() {
        return "TouchInfo(xPercent=" + xPercent + ", yPercent=" + yPercent + ", distance=" + distance + ", elevation=" + elevation + ")";
    }
    
    /**
     * Folds the fields in the order x, y, distance, elevation with a multiplier of 31, giving
     * ((h(x)*31 + h(y))*31 + distance)*31 + elevation.
     */
    public final int hashCode() {
        int hash = Float.hashCode(xPercent) * 31;
        int withY = (hash + Float.hashCode(yPercent)) * 31;
        int withDistance = (withY + Integer.hashCode(distance)) * 31;
        return Integer.hashCode(elevation) + withDistance;
    }
}
