/*
 * Two color suppliers; each call parses its hex string into an opaque ARGB int.
 */
package app.ui.feedback

import android.graphics.Color

val errorColorSupplier: () -> Int = {
    Color.parseColor("#FF0000")
}

val successColorSupplier: () -> Int = {
    Color.parseColor("#00D68F")
}
