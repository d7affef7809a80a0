package com.torrodex.outdoor.api.dto.error

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Error representation.
 *
 * @property error the message explaining the error.
 */
@Keep
@Serializable
data class ErrorDto(
    val error: String
)
