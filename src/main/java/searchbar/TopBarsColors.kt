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
) {
    /**
     * The bar colours of the search bar's [colors] (SearchBarComponents.SearchBar): its container
     * colour behind the bar, its icon colour for the bar's content, its text and cursor colours for
     * the field.
     */
    constructor(colors: SearchBarColors) : this(
        Color(colors.containerColor.toULong()),
        colors.iconColor,
        Color(colors.textColor.toULong()),
        colors.cursorColor,
    )
}
