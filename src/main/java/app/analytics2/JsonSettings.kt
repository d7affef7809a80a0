/*
 * Configures a kotlinx JSON builder so decoding ignores unknown keys.
 */
package app.analytics2

import kotlinx.serialization.json.JsonBuilder

internal object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
