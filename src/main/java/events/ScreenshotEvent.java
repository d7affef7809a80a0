/*
 * Describes one screenshot log entry: its identifier, short and long screen names, orientation and
 * timestamp, plus the captured bitmap. toJson writes the text and time fields under snake_case
 * keys, with log_type fixed to SCREENSHOT to match getLogType; the bitmap is not written into the
 * JSON.
 */
package events;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenshotEvent implements LogEvent {

    public final String screenshotIdentifier;
    public final String screenName;
    public final String screenLongName;
    public final String orientation;
    public final long timestamp;
    /**
     * The only non-final field, so code holding the event can replace or clear the bitmap after
     * construction.
     */
    public Bitmap bitmap;

    public ScreenshotEvent(Bitmap bitmap, String screenshotIdentifier, String screenName,
                           String screenLongName, String orientation, long timestamp) {
        this.screenshotIdentifier = screenshotIdentifier;
        this.screenName = screenName;
        this.screenLongName = screenLongName;
        this.orientation = orientation;
        this.timestamp = timestamp;
        this.bitmap = bitmap;
    }

    @Override
    public String getLogType() {
        return "SCREENSHOT";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // org.json removes a key when put is given a null value, so a null name or orientation is
        // left out of the output rather than written as null.
        JSONObject screenshotJson = new JSONObject();
        screenshotJson.put("timestamp", timestamp);
        screenshotJson.put("log_type", "SCREENSHOT");
        screenshotJson.put("screenshot_identifier", this.screenshotIdentifier);
        screenshotJson.put("screen_name", this.screenName);
        screenshotJson.put("screen_long_name", this.screenLongName);
        screenshotJson.put("orientation", this.orientation);
        return screenshotJson;
    }
}
