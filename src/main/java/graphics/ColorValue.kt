@file:JvmName("ColorValue")

package graphics

import androidx.compose.ui.graphics.Color

/**
 * Color equality and text for packed colour values held as plain longs by Java classes (Color is an
 * inline class, so its own equals/toString are not callable from Java).
 */
fun equalsValue(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

fun format(value: Long): String = Color(value.toULong()).toString()
