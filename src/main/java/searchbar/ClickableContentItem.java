package searchbar;

public final class ClickableContentItem {
    public final l1.c_2 leadingIcon;
    public final String supportingText;
    public final v70.e_2 content;
    public final v70.a_2 onClick;

    /**
     * Only content and onClick come from the caller; leadingIcon and supportingText are always
     * null.
     */
    public ClickableContentItem(z0.c_2 content, v70.a_2 onClick) {
        this.leadingIcon = null;
        this.supportingText = null;
        this.content = content;
        this.onClick = onClick;
    }
}
