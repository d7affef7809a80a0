package com.instabug.survey

import kotlinx.datetime.Instant

/**
 * Room type converter between [Instant] and its ISO-8601 text, the form the date columns store
 * (the loaders read them back with [Instant.parse]).
 */
class e_2 {

    fun fromInstant(value: Instant?): String? = value?.toString()

    fun toInstant(value: String?): Instant? = value?.let { Instant.parse(it) }
}
