/*
 * Holds cache metadata (time to live, active flag, SDK version and hash) and turns it into and
 * back from a JSON string with the keys ttl, is_active, sdk_version and hash.
 */
package app.util5;

import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.library.internal.storage.cache.Cacheable;

public final class CacheMetadata implements Cacheable {

    public long ttl;
    public boolean active;
    public String sdkVersion;
    public String hash;

    @Override
    public final void fromJson(String json) throws JSONException {
        // A null string sets the same defaults that the opt calls give for missing keys, so
        // missing input and missing keys end up alike.
        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);
            this.ttl = jsonObj.optLong("ttl", 0L);
            this.active = jsonObj.optBoolean("is_active", true);
            this.sdkVersion = jsonObj.optString("sdk_version", "");
            this.hash = jsonObj.optString("hash", "");
        }
        else {
            this.ttl = 0L;
            this.active = true;
            this.sdkVersion = "";
            this.hash = "";
        }
    }

    @Override
    public final
    String toJson() throws JSONException {
        final JSONObject jsonObj = new JSONObject();
        jsonObj.put("ttl", this.ttl);
        jsonObj.put("is_active", this.active);
        jsonObj.put("sdk_version", this.sdkVersion);
        // A null hash is left out of the output, and reading that JSON back gives an empty string.
        if (this.hash != null) {
            jsonObj.put("hash", this.hash);
        }
        return jsonObj.toString();
    }
}
