package app.location5;

/**
 * The location permissions a screen holds: asking for them, or for a location straight away when
 * the level it needs is already granted.
 */
public interface LocationPermissions {
    void requestPermissions();
}
