/*
 * Mutable span record: id, name, tag, start and end times, events map.
 */
package app.fragment;

import java.util.Map;

public final class SpanRecord
{
    public long endTime;
    public Map events;
    public String name;
    public long recordId;
    public long startTime;
    public String tag;
}
