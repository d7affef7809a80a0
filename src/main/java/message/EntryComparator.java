/*
 * Comparator with two modes, chosen by the kind given to the constructor: one for message entries
 * and one for plugins.
 */
package message;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

public final class EntryComparator implements Comparator, Serializable {

    public final int kind;

    // Kind 0 orders entries by the time of their last message; any other kind orders plugins by their order value.
    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    MessageEntry firstEntry = (MessageEntry) first;
                    MessageEntry secondEntry = (MessageEntry) second;
                    // An entry without a last message counts as time 0, so it sorts before any
                    // entry with a later timestamp. For example, a missing last message against
                    // 5000 gives a negative result.
                    return new Date(firstEntry.getLastMessage() != null ? firstEntry.getLastMessage().timestamp : 0L)
                            .compareTo(new Date(secondEntry.getLastMessage() != null ? secondEntry.getLastMessage().timestamp : 0L));
                }
            default:
                {
                    com.instabug.library.core.plugin.c_2 firstPlugin = (com.instabug.library.core.plugin.c_2) first;
                    com.instabug.library.core.plugin.c_2 secondPlugin = (com.instabug.library.core.plugin.c_2) second;
                    // Returns the difference of the two a values, so lower values sort first. For
                    // example, 3 against 7 gives -4.
                    return firstPlugin.a - secondPlugin.a;
                }
        }
    }

    public EntryComparator(int kind) {
        this.kind = kind;
    }
}
