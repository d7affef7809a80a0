package geocoding;

public final class GeocodingMapboxFeaturesDtoCompanion {
    /**
     * Returns the single shared serializer instead of making a new one.
     */
    public final x80.b_2 serializer() {
        return GeocodingMapboxFeaturesDtoSerializer.INSTANCE;
    }
}
