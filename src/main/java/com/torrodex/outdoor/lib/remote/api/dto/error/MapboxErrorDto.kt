/*
 * Serializable error body holding one message string, kept from code shrinking.
 */
package com.torrodex.outdoor.lib.remote.api.dto.error

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MapboxErrorDto(
    val message: String
)
