package com.torrodex.outdoor.api.dto.error

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Error representation.
 *
 * @property message the message explaining the error.
 */
@Keep
@Serializable
data class MapboxErrorDto(
    val message: String
)
