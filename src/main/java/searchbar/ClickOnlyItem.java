/*
 * Item carrying only a click callback, handed unchanged to BaseClickableItem.
 */
package searchbar;

public final class ClickOnlyItem extends BaseClickableItem {
    public ClickOnlyItem(kotlin.jvm.functions.Function0 onClick) {
        super(onClick);
    }
}
