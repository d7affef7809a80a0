/*
 * Map button that shows the recenter label with the location icon and reports clicks through
 * onClick, drawn with a shadow and pill-shaped corners.
 */
@file:JvmMultifileClass
@file:JvmName("TextComposables")

package app.text

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
import ui.buttons.DesignButtons

/**
 * The shadow and clip are chained after the caller's modifier, so the caller's size and placement
 * apply before them.
 */
@Composable
internal fun RecenterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(100) is 100 percent, giving fully round ends. The shadow comes before the
    // clip so it stays visible.
    DesignButtons.TextButton(
        text = stringResource(R.string.map_recenter),
        modifier = modifier
            .shadow(12.dp, RoundedCornerShape(100))
            .clip(RoundedCornerShape(100)),
        icon = painterResource(R.drawable.ic_location),
        onClick = onClick
    )
}
