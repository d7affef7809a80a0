package app.config2;

import android.content.Context;

import analytics.AppUtils;

import app.shared.utils.InstabugUiUtils;
import app.ui.util.AppHelpers;
import app.ui.util.CoreUtilsKt;

import app.json.serializers.Json;
import app.json.serializers.JsonElement;
import app.json.serializers.JsonElementKt;
import app.json.serializers.JsonPrimitive;

import com.torrodex.quechuafinder.R;

import j70.EmptyMap;

import java.io.InputStream;
import java.util.Map;

import app.serialization.SerializationException;

/**
 * Flag values are read once from the bundled raw resource and never reloaded.
 */
public final class LocalConfig {
    public final Map values;

    public LocalConfig(Context context) {
        Json json = InstabugUiUtils.buildJsonConfig(JsonSettingsInitializer.DEFAULT_SETTINGS);
        InputStream stream = context.getResources().openRawResource(R.raw.local_config);
        Map map;
        try {
            try {
                AppUtils.requireNotNullValue(stream);
                // Decodes a map from FeatureFlag keys to JSON elements. A key name not in the enum
                // makes decoding fail.
                map = (Map) AppHelpers.decodeFromStream(json,
                        new a90.j0_2(
                                AppUtils.createEnumSerializer("com.torrodex.outdoor.config.DefaultConfigKey", FeatureFlag.values()),
                                JsonElement.Companion.serializer()),
                        stream);
            } catch (SerializationException exception) {
                ta0.d_2.a.e(exception, "Failed to parse config");
                map = EmptyMap.INSTANCE;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CoreUtilsKt.closeWithSuppressed(stream, e);
            }
        }
        // On the normal path, including after a parse failure, the stream is closed here.
        CoreUtilsKt.closeWithSuppressed(stream, null);
        this.values = map;
    }

    /**
     * Returns null when the flag is absent, its value is not a primitive, or the primitive is not
     * a boolean.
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
