package searchbar;

import androidx.compose.ui.graphics.Color;

/**
 * Mixes raw long colors with Color-wrapped ones. SearchBar's default builds one from six theme
 * lookups and reuses it while none of them changes.
 */
public final class SearchBarColors {
    public final long containerColor;
    public final long textColor;
    public final long placeholderColor;
    public final Color iconColor;
    public final Color cursorColor;
    public final Color trailingIconColor;

    public SearchBarColors(long containerColor, long textColor, long placeholderColor, Color iconColor, Color cursorColor, Color trailingIconColor) {
        this.containerColor = containerColor;
        this.textColor = textColor;
        this.placeholderColor = placeholderColor;
        this.iconColor = iconColor;
        this.cursorColor = cursorColor;
        this.trailingIconColor = trailingIconColor;
    }
}
