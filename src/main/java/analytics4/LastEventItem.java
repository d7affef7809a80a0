/*
 * Stores one integer-coded type that is checked at construction; equality, hashing and toString
 * all depend on that type alone, and toString prints null for the event and call parts.
 */
package analytics4;

import kotlin.jvm.internal.Intrinsics;
import app.compose.content.ReflectionFactory;
import app.ui6.EnumIndex;
import compose.ComposerHelpers;

public final class LastEventItem {
    public final int type;

    public LastEventItem(final AnalyticsKey key, final int type) {
        ReflectionFactory.checkEnumNotNull(type, "type");
        this.type = type;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LastEventItem)) {
            return false;
        }
        final LastEventItem other = (LastEventItem) o;
        other.getClass();
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        other.getClass();
        return Intrinsics.areEqual(null, null) && this.type == other.type;
    }

    @Override
    public final int hashCode() {
        // The 0 * 31 term adds nothing, so the hash is just EnumIndex.enumHashCode(type), which
        // matches equals, since equals ends by comparing type alone.
        return 0 * 31 + EnumIndex.enumHashCode(this.type);
    }

    @Override
    public final String toString() {
        return "LastEventItem(analyticsEvent=null, apiCall=" + null + ", type=" + ComposerHelpers.enumName(this.type) + ')';
    }
}
