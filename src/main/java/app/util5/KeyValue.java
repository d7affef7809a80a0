/*
 * A serializable key and value pair whose text form is, for example, "key: a, value: 1".
 */
package app.util5;

import java.io.Serializable;

public final
class KeyValue implements Serializable {
    public String key;
    public Object value;

    @Override
    public final
    String toString() {
        return "key: " + this.key + ", value: " + this.value;
    }
}
