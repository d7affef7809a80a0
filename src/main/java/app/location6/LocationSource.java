/*
 * Two stateless shared instances; with no equals override, they differ only by identity.
 */
package app.location6;

public final class LocationSource implements LocationSourceKind {
    public static final LocationSource primary = new LocationSource();
    public static final LocationSource secondary = new LocationSource();
}
