/*
 * A stateless singleton comparator that orders Comparable values in natural ascending order.
 * reversed() hands back the DescendingComparator singleton instead of wrapping this one.
 */
package util.comparators;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator INSTANCE = new AscendingComparator();

    @Override
    public final Comparator reversed() {
        return DescendingComparator.INSTANCE;
    }

    @Override
    public final int compare(Object o, Object o2) {
        Comparable comparable = (Comparable) o;
        Comparable comparable2 = (Comparable) o2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparable, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }
}
