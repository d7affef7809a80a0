package buttonsizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The member SDK's button sizes, with the radius of each corner. */
enum class ButtonSize(
    val topStartRadius: Dp,
    val topEndRadius: Dp,
    val bottomEndRadius: Dp,
    val bottomStartRadius: Dp,
) {
    Main(4.dp, 4.dp, 4.dp, 4.dp),
}
