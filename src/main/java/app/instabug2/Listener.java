package app.instabug2;

/**
 * Marker type of the SDK's default listeners: it declares no callbacks, so a listener of this
 * type only stands for "use the default behaviour".
 */
public interface Listener {
}
