/*
 * Measures a row of chart labels and spreads them across the full available width. Every child is
 * measured with the incoming constraints. If their widths together exceed the maximum width, only
 * the children at even indices are kept. The gap between kept children is the maximum width
 * divided by one less than their count, and placement is handed to LayoutPlacer with the kept
 * list, count, constraints and spacing.
 */
package app.ui.compose3;

import kotlin.jvm.internal.Intrinsics;
import app.create.support.CollectionChecks;
import collections.CollectionSizes;
import collections.CollectionUtils;
import collections.ErrorSource;
import androidx.compose.ui.unit.Constraints;
import java.util.ArrayList;
import java.util.List;
import ui.layout.LayoutScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Placeable;

public final class ElevationLayout implements MeasurePolicy {
    
    public static final ElevationLayout INSTANCE = new ElevationLayout();
    
    @Override
    public final MeasureResult measure(LayoutScope layoutScope, List list, long j) {
        Intrinsics.checkNotNullParameter(layoutScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(list, "measurables");
        Iterable iterable = (Iterable) list;
        // The capacity comes from the list size, with 10 as the fallback for iterables that are
        // not collections.
        ArrayList placeables = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        for (Measurable measurable : (Iterable<Measurable>) iterable) {
            placeables.add(measurable.measure(j));
        }
        int index = 0;
        int i = 0;
        for (Placeable placeable : (ArrayList<Placeable>) placeables) {
            i += placeable.width;
        }
        ArrayList filtered;
        // A total exactly equal to the maximum still fits; only a strictly larger total leads to
        // thinning.
        if (!(i > Constraints.maxWidth(j))) {
            filtered = placeables;
        } else {
            filtered = null;
        }
        // Labels too wide for the available width: keep only every other one
        if (filtered == null) {
            filtered = new ArrayList<>();
            for (Object item : placeables) {
                int nextIndex = index + 1;
                // Guards against index overflow, which is reachable only past Integer.MAX_VALUE
                // children.
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                // With five labels, indices 0, 2 and 4 are kept, leaving three.
                if (index % 2 == 0) {
                    filtered.add(item);
                }
                index = nextIndex;
            }
        }
        int count = filtered.size();
        // Example: a maxWidth of 300 with 4 kept labels gives a spacing of 100, and a single label
        // gets 0, which avoids dividing by zero.
        int spacing = count > 1 ? Constraints.maxWidth(j) / (count - 1) : 0;
        int width = Constraints.maxWidth(j);
        // The height comes from the first kept child only, so taller later children do not change
        // it.
        int height = ((Placeable) CollectionUtils.first(filtered)).height;
        LayoutPlacer placer = new LayoutPlacer(filtered, count, j, spacing);
        return layoutScope.layout(width, height, ErrorSource.INSTANCE, placer);
    }
}
