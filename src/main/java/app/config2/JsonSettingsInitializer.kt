/*
 * Shared builder blocks: JSON encoding omits null properties, and the remote-config settings block
 * changes nothing.
 */
package app.config2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.serialization.json.JsonBuilder

val JsonSettingsInitializer: JsonBuilder.() -> Unit = {
    explicitNulls = false
}

val RemoteConfigSettingsInitializer: FirebaseRemoteConfigSettings.Builder.() -> Unit = {}
