package app.vitamin;

/**
 * Shared holder of the ripple compatibility settings; CompatUtils keeps the one instance.
 */
public final class CompatHolder {
}
