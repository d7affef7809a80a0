@file:JvmName("SearchBarColorValues")

package searchbar

import androidx.compose.ui.graphics.Color

/**
 * A packed colour value as the Color object that SearchBarComponents (Java) remembers its default
 * colours by and gives SearchBarColors (Color is an inline class: Java cannot box it itself).
 */
fun boxed(value: Long): Color? = Color(value.toULong())
