/*
 * Holds one shared Json instance built from the defaults plus the settings in
 * JsonConfigurer.lenientInstance.
 */
package app.fetch;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class RemoteConfigScopes {
    public static final Json scope = JsonKt.Json(Json.Default, JsonConfigurer.lenientInstance);
}
