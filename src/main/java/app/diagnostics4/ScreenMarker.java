/*
 * Declares an empty marker interface that has no methods.
 */
package app.diagnostics4;

public interface ScreenMarker {}
