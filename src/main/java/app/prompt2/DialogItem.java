/*
 * Serializable model of one prompt option, carried inside the fragment's argument bundle. equals
 * and hashCode cover the scalar fields plus title and description. parent and children take part
 * in neither.
 */
package app.prompt2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class DialogItem implements Serializable {
    public String title;
    public String description;
    public int notificationCount;
    public int reference;
    public boolean selected;
    public int kind;
    public int itemKey;

    public DialogItem parent;
    public ArrayList children;

    @Override
    public final boolean equals(Object obj) {
        // Two items are equal when every field that hashCode mixes matches, so equal items hash alike.
        if (!(obj instanceof DialogItem)) {
            // For objects of any other type, the check falls back to Object identity.
            return super.equals(obj);
        }
        DialogItem dialogItem = (DialogItem) obj;
        return this.itemKey == dialogItem.itemKey && this.notificationCount == dialogItem.notificationCount && this.reference == dialogItem.reference
                && this.selected == dialogItem.selected && this.kind == dialogItem.kind
                && Objects.equals(this.title, dialogItem.title) && Objects.equals(this.description, dialogItem.description);
    }

    @Override
    public final int hashCode() {
        // Example: notificationCount 2, reference 0 and not selected give ((405 * 31) + 0) * 31 +
        // 0 = 389205. Large values simply wrap in int arithmetic.
        int hashCode = ((((this.notificationCount + 403) * 31) + this.reference) * 31) + (this.selected ? 1 : 0);

        int hashCode2 = ((hashCode * 31) + this.kind) * 31 + this.itemKey;

        // A null title or description skips its multiply step instead of mixing in a zero.
        if (this.title != null) {
            hashCode2 = (hashCode2 * 31) + this.title.hashCode();
        }
        return this.description != null ? (hashCode2 * 31) + this.description.hashCode() : hashCode2;
    }
}
