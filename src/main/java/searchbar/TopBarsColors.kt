package searchbar

import androidx.compose.ui.graphics.Color

/**
 * Written for the search top bar of the first commit (TopBarScaffold, TopBarContent) and its
 * missing-provider default (NoTopBarColors): the bar's background and content colours, and the
 * search field's text and cursor colours (null when the caller sets none).
 */
class TopBarsColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val textColor: Color?,
    val cursorColor: Color?,
)
