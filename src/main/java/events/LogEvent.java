/*
 * Contract for a log entry that names its type and serializes itself to JSON.
 */
package events;

import org.json.JSONException;
import org.json.JSONObject;

public interface LogEvent {
    String getLogType();
    JSONObject toJson() throws JSONException;
}
