package searchbar;

/**
 * Carries only a click handler, and its inherited label is always null.
 */
public final class ClickOnlyItem extends BaseClickableItem {
    public ClickOnlyItem(v70.a_2 onClick) {
        super(onClick);
    }
}
