/*
 * Declares one call that yields a Pair2 and may throw JSONException.
 */
package app.json3;

import app.data.Pair2;

import org.json.JSONException;

public interface JsonSource {
    Pair2 getJson() throws JSONException;
}
