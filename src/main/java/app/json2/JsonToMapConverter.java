/*
 * Turns the JSON object text held in a ReportData into an insertion-ordered map from string keys
 * to string values, and returns null when there is no text.
 */
package app.json2;

import kotlin.jvm.internal.Intrinsics;

import app.util5.ReportData;

import app.ui.util.AppHelpers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonToMapConverter {
    public static LinkedHashMap toStringMap(ReportData reportData) throws JSONException {
        String str = reportData.json;
        if (str == null) {
            return null;
        }

        // Malformed text throws JSONException to the caller.
        JSONObject json = new JSONObject(str);

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();

        Intrinsics.checkNotNullExpressionValue(keys, "this.keys()");
        // Keys are copied in the JSONObject's iteration order, and each LinkedHashMap below keeps
        // that order.
        while (keys.hasNext()) {
            String keyName = keys.next();
            Intrinsics.checkNotNullExpressionValue(keyName, "key");
            Object value = json.get(keyName);
            linkedHashMap.put(keyName, value);
        }

        LinkedHashMap<String, Object> linkedHashMap2 = new LinkedHashMap<>();

        for (Map.Entry<String, Object> entry : linkedHashMap.entrySet()) {
            if (entry.getValue() != null) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }

        LinkedHashMap<String, String> linkedHashMap3 = new LinkedHashMap<>(AppHelpers.growCapacity(linkedHashMap2.size()));

        // Each value becomes its String.valueOf form, so nested objects and arrays are kept as
        // JSON text and numbers as decimal text.
        for (Map.Entry<String, Object> entry2 : linkedHashMap2.entrySet()) {
            linkedHashMap3.put(entry2.getKey(), String.valueOf(entry2.getValue()));
        }

        return linkedHashMap3;
    }
}
