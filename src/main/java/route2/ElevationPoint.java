package route2;

/**
 * Représente un point de données d'élévation du profil de ladite route.
 *
 * @param distance la distance depuis le départ.
 * @param elevation l'altitude.
 */
public final class ElevationPoint {
    public final int distance;
    public final int elevation;

    /**
     * Both values are stored without any range check, so negative numbers are accepted.
     */
    public ElevationPoint(int distance, int elevation) {
        this.distance = distance;
        this.elevation = elevation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ElevationPoint)) return false;

        ElevationPoint that = (ElevationPoint) o;
        if (this.distance != that.distance)
            return false;
        return this.elevation == that.elevation;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so distance 100 and elevation 250 hash to
        // 31*100+250 = 3350.
        int result = Integer.hashCode(distance);
        result = 31 * result + Integer.hashCode(elevation);
        return result;
    }

    @Override
    public String toString() {
        return "ElevationPoint(distance=" + distance + ", elevation=" + elevation + ")";
    }
}
