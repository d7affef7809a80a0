/*
 * Base item holding a click callback; label is fixed to null for every subclass.
 */
package searchbar;

public abstract class BaseClickableItem {
    public final String label = null;
    public final kotlin.jvm.functions.Function0 onClick;

    public BaseClickableItem(kotlin.jvm.functions.Function0 onClick) {
        this.onClick = onClick;
    }
}
