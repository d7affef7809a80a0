/*
 * Single-argument operation that may throw IOException or JSONException.
 */
package session.storage;

import java.io.IOException;

import org.json.JSONException;

public interface IoFunction {
    Object invoke(Object param) throws IOException, JSONException;
}
