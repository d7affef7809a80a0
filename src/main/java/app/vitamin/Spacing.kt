package app.vitamin

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Written for app.vitamin.Dimens: the design system's rounded corner shapes, from the smallest
 * radius (4 dp) to the largest (48 dp), in the order Dimens passes them.
 */
class Spacing(
    val radius4: RoundedCornerShape,
    val radius8: RoundedCornerShape,
    val radius12: RoundedCornerShape,
    val radius16: RoundedCornerShape,
    val radius20: RoundedCornerShape,
    val radius24: RoundedCornerShape,
    val radius32: RoundedCornerShape,
    val radius48: RoundedCornerShape,
)
