package geocoding;

public final class GeocodingMapboxDtoCompanion {
    /**
     * Returns the single shared serializer instead of making a new one.
     */
    public final x80.b_2 serializer() {
        return GeocodingMapboxDtoSerializer.INSTANCE;
    }
}
