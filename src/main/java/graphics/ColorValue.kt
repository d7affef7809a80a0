@file:JvmName("ColorValue")

package graphics

import androidx.compose.ui.graphics.Color

/**
 * Color equality and text for packed colour values held as plain longs by Java classes (Color is an
 * inline class, so its own equals/toString are not callable from Java).
 */
fun equalsValue(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

fun format(value: Long): String = Color(value.toULong()).toString()

/** The packed value of a boxed Color (as read from a MutableState<Color> by Java code). */
fun valueOf(color: Any?): Long = (color as Color).value.toLong()

fun red(value: Long): Float = Color(value.toULong()).red

fun green(value: Long): Float = Color(value.toULong()).green

fun blue(value: Long): Float = Color(value.toULong()).blue

/** Stability flag of the colour class, read (and not used) by generated hashCode methods. */
const val HASH_SEED: Int = 0
