/*
 * A supplier whose no-argument get may fail with reflection or JSON exceptions.
 */
package json;

import org.json.JSONException;

public interface ValueSupplier {
    Object get() throws IllegalAccessException, NoSuchFieldException, JSONException;
}
