@file:JvmName("Dimension")

package dimension

import androidx.compose.ui.unit.Dp

/**
 * Dp equality and text for sizes held as plain floats by Java classes (Dp is an inline class, so
 * its own equals/toString are not callable from Java).
 */
fun equalsValue(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

fun format(value: Float): String = Dp(value).toString()
