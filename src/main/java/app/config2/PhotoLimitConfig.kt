/*
 * Supplies the maximum photo count from the Firebase Remote Config key
 * creation_completion_max_photo_number. The key is read as a Long and narrowed to Int, with 6 used
 * when the read throws or yields null. Errors are logged with Timber and not propagated.
 */
package app.config2

import app.photo.PhotoConfigProvider
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.reflect.KClass
import timber.log.Timber

class PhotoLimitConfig(
    @JvmField val defaultConfig: LocalConfig
) : PhotoConfigProvider {

    constructor(defaultConfig: LocalConfig, firebaseRemoteConfig: RemoteConfigFetcher) : this(defaultConfig)

    override fun getSolriZoMaxPhotoNumber(): Int {
        val result = runCatching {
            val remoteValue = Firebase.remoteConfig.getValue("creation_completion_max_photo_number")
            val type: KClass<*> = Long::class
            // type is fixed to Long::class, so only the asLong branch runs.
            when (type) {
                Boolean::class -> remoteValue.asBoolean() as? Long
                Double::class -> remoteValue.asDouble() as? Long
                ByteArray::class -> remoteValue.asByteArray() as? Long
                Long::class -> remoteValue.asLong()
                String::class -> {
                    val string = remoteValue.asString()
                    if (string.length > 0) string as Long else null
                }
                else -> throw RemoteConfigException(Long::class)
            }
        }
        result.exceptionOrNull()?.let { e ->
            Timber.Forest.e(e, "Error occurred when trying to get creation_completion_max_photo_number with type ${Long::class.simpleName}")
        }
        // toInt keeps only the low 32 bits, so a remote value of 4294967297 becomes 1.
        return result.getOrNull()?.toInt() ?: 6
    }
}
