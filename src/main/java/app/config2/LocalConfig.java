/*
 * Reads a bundled JSON resource once, at construction, into a map from FeatureFlag to JSON
 * element. Boolean lookups are then answered from that map. A parse error is logged and leaves an
 * empty map, so every lookup returns null; any other throwable propagates after the stream is
 * closed.
 */
package app.config2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JvmStreamsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import com.torrodex.quechuafinder.R;

import java.io.InputStream;
import java.util.Map;

import kotlinx.serialization.SerializationException;

public final class LocalConfig {
    public final Map values;

    public LocalConfig(Context context) {
        Json json = JsonKt.Json(Json.Default, JsonSettingsInitializerKt.getJsonSettingsInitializer());
        InputStream stream = context.getResources().openRawResource(R.raw.local_config);
        Map map;
        try {
            try {
                Intrinsics.checkNotNull(stream);
                // Keys are read through an enum serializer built from FeatureFlag.values(). Values
                // stay as raw JSON elements, so each lookup decides how to read them.
                map = (Map) JvmStreamsKt.decodeFromStream(json,
                        BuiltinSerializersKt.MapSerializer(
                                EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.config.DefaultConfigKey", FeatureFlag.values()),
                                JsonElement.Companion.serializer()),
                        stream);
            } catch (SerializationException exception) {
                timber.log.Timber.Forest.e(exception, "Failed to parse config");
                map = MapsKt.emptyMap();
            }
        } catch (Throwable e) {
            // Any throwable other than a parse error is rethrown after closeFinally closes the
            // stream; a failure while closing is attached to it as suppressed.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        CloseableKt.closeFinally(stream, null);
        this.values = map;
    }

    /**
     * Returns TRUE or FALSE only for a JSON primitive that reads as a boolean. A missing key, an
     * object or array, or a primitive such as "yes" gives null. For example, {"ENABLE_CREATION":
     * true} gives TRUE for ENABLE_CREATION and null for every other flag.
     */
    public final Boolean isEnabled(FeatureFlag flag) {
        Object value = this.values.get(flag);
        boolean isPrimitive = value instanceof JsonPrimitive;
        JsonPrimitive primitive = null;
        if (isPrimitive) {
            primitive = (JsonPrimitive) value;
        }
        return primitive != null ? JsonElementKt.getBooleanOrNull(primitive) : (Boolean) null;
    }
}
