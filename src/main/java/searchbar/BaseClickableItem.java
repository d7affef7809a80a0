package searchbar;

public abstract class BaseClickableItem {
    /**
     * Fixed to null for every subclass; only onClick varies.
     */
    public final String label = null;
    public final v70.a_2 onClick;

    public BaseClickableItem(v70.a_2 onClick) {
        this.onClick = onClick;
    }
}
