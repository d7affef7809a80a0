// Stand-in for the Batch SDK's com.batch.android.BatchEventData (Batch is not served): the
// attributes attached to a tracked event.
package com.batch.android;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BatchEventData {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    public BatchEventData put(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
