package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import buttonsizes.ButtonSize

/** The shape of the member SDK's main buttons. */
fun buttonShape(): Shape = RoundedCornerShape(
    topStart = ButtonSize.Main.topStartRadius,
    topEnd = ButtonSize.Main.topEndRadius,
    bottomEnd = ButtonSize.Main.bottomEndRadius,
    bottomStart = ButtonSize.Main.bottomStartRadius
)
