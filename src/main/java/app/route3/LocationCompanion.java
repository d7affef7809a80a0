package app.route3;

public final class LocationCompanion {
    /**
     * Location uses RouteLocationSerializer; LocationSerializer belongs to FiltersLocation.
     */
    public final x80.b_2 serializer() {
        return RouteLocationSerializer.INSTANCE;
    }
}
