/*
 * Holds a cached token together with the app version and timestamp it was saved with, and parses
 * that record back from its stored string form.
 */
package app.tasks2;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenInfo {
    public static final int NONE = 0;
    /**
     * Seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604800000.
     */
    public static final long REFRESH_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(7L);
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public TokenInfo(long timestamp, String token, String appVersion) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    public static TokenInfo parse(String str) {
        if (!TextUtils.isEmpty(str)) {
            // A value that does not start with a brace is taken as a bare token: "abc" gives token
            // abc, a null version and timestamp 0.
            if (!str.startsWith("{")) {
                return new TokenInfo(0L, str, null);
            }
            // A missing key or malformed JSON ends in the catch and falls through to return null,
            // the same result as empty input.
            try {
                JSONObject jSONObject = new JSONObject(str);
                String token = jSONObject.getString("token");
                String appVersion = jSONObject.getString("appVersion");
                return new TokenInfo(jSONObject.getLong("timestamp"), token, appVersion);
            } catch (JSONException e8) {
                e8.toString();
            }
        }
        return null;
    }
}
