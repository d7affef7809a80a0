/*
 * Teaser load state that holds a list of teasers and equals another when the two lists are equal
 * element by element.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.List;

public final class TeasersReceived implements TeaserLoadState {
    public final List teasers;

    /**
     * The list is stored as given, with no copy and no null check; a null list makes hashCode
     * throw, and later changes to the list change equals and hashCode.
     */
    public TeasersReceived(ArrayList arrayList) {
        this.teasers = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeasersReceived)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.teasers, ((TeasersReceived) obj).teasers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.teasers.hashCode();
    }

    @Override
    public final String toString() {
        return "Received(teasers=" + this.teasers + ")";
    }
}
