package searchbar;

import i1.s_2;

/**
 * Mixes raw long colors with s_2-wrapped ones. SearchBar's default builds one from six theme
 * lookups and reuses it while none of them changes.
 */
public final class SearchBarColors {
    public final long containerColor;
    public final long textColor;
    public final long placeholderColor;
    public final s_2 iconColor;
    public final s_2 cursorColor;
    public final s_2 trailingIconColor;

    public SearchBarColors(long containerColor, long textColor, long placeholderColor, s_2 iconColor, s_2 cursorColor, s_2 trailingIconColor) {
        this.containerColor = containerColor;
        this.textColor = textColor;
        this.placeholderColor = placeholderColor;
        this.iconColor = iconColor;
        this.cursorColor = cursorColor;
        this.trailingIconColor = trailingIconColor;
    }
}
