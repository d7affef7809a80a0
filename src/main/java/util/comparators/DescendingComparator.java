/*
 * A stateless singleton comparator for descending natural order. reversed() returns the
 * AscendingComparator singleton, so reversing twice gives back the same instance.
 */
package util.comparators;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public final Comparator reversed() {
        return AscendingComparator.INSTANCE;
    }

    @Override
    public final int compare(Object o, Object o2) {
        Comparable comparable = (Comparable) o;
        Comparable comparable2 = (Comparable) o2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparable, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable2.compareTo(comparable);
    }
}
