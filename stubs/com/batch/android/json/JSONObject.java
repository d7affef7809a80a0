// Stand-in for the Batch SDK's com.batch.android.json.JSONObject (Batch is not served): Batch's
// copy of org.json's JSONObject, with the lenient reader its notification templates call.
package com.batch.android.json;

import org.json.JSONException;

public class JSONObject extends org.json.JSONObject {
    public JSONObject() {
        super();
    }

    public JSONObject(String json) throws JSONException {
        super(json);
    }

    /** The value of name as an int, also when it is stored as a numeric string; fallback otherwise. */
    public Integer reallyOptInteger(String name, Integer fallback) {
        Object value = opt(name);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
                return fallback;
            }
        }
        return fallback;
    }
}
