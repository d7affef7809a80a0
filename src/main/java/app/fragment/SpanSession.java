/*
 * Mutable span session: id, name, start, duration, events, and closed and synced flags.
 */
package app.fragment;

import java.util.Map;

public final class SpanSession
{
    public boolean closed;
    public long duration;
    public Map events;
    public String name;
    public long sessionId;
    public long startTime;
    public boolean synced;
}
