// Stand-in for the Mapbox Maps expression DSL functions (Mapbox Maps SDK, not served).
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun literal(value: String): Expression = Expression.literal(value)

fun literal(value: Double): Expression = Expression.literal(value)

fun literal(value: Long): Expression = Expression.literal(value)

fun literal(value: Boolean): Expression = Expression.literal(value)

fun literal(value: List<Any>): Expression = Expression.literal(value)

/** A colour given as an Android ARGB int, written as an rgba expression. */
fun color(intColor: Int): Expression = Expression.rgba(
    ((intColor shr 16) and 0xFF).toDouble(),
    ((intColor shr 8) and 0xFF).toDouble(),
    (intColor and 0xFF).toDouble(),
    ((intColor ushr 24) and 0xFF) / 255.0,
)

fun zoom(): Expression = Expression.zoom()

fun get(key: String): Expression = Expression.get(key)

fun interpolate(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.interpolate(block)
