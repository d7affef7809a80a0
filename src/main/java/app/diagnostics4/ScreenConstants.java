/*
 * Extends TimeSource with an initial id constant of zero.
 */
package app.diagnostics4;

public interface ScreenConstants extends TimeSource {

    public static final int initialId = 0;
}
