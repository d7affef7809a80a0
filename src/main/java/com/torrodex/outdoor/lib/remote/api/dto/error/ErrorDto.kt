package com.torrodex.outdoor.lib.remote.api.dto.error

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Error response
 */
@Keep
@Serializable
data class ErrorDto(
    val error: String
)
