/*
 * Exposes one shared instance that forwards each timestamp request to the ActivityTimestampSource
 * instance captured at construction.
 */
package app.diagnostics4;

public final class ScreenTimeProvider implements TimeSource {

    public static final ScreenTimeProvider INSTANCE = new ScreenTimeProvider();
    public final ActivityTimestampSource clock;

    public ScreenTimeProvider() {
        clock = ActivityTimestampSource.instance;
    }

    @Override
    public final Long getTimestamp() {
        return clock.getTimestamp();
    }
}
