/*
 * Configures a Json builder so that decoding skips unknown keys instead of failing.
 */
package app.json

import kotlinx.serialization.json.JsonBuilder

object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) { builder.ignoreUnknownKeys = true }
}
