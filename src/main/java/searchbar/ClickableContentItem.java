/*
 * Item pairing composable content with a click callback; the only constructor sets leadingIcon and
 * supportingText to null, so they stay null for every instance.
 */
package searchbar;

public final class ClickableContentItem {
    public final androidx.compose.ui.graphics.painter.Painter leadingIcon;
    public final String supportingText;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 onClick;

    public ClickableContentItem(androidx.compose.runtime.internal.ComposableLambda content, kotlin.jvm.functions.Function0 onClick) {
        this.leadingIcon = null;
        this.supportingText = null;
        this.content = content;
        this.onClick = onClick;
    }
}
