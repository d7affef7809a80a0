/*
 * Compose applier that keeps MapComponent nodes in one flat list under the RootComponent root and
 * mirrors tree edits onto the map. insertTopDown adds a node and re-attaches it, together with the
 * nodes that outrank it, in ascending priority. It then rebinds every node's gestures from the end
 * of the list to the start. remove and onClear unbind gestures and detach each node before
 * dropping it, while move only reorders the list. The MapView argument is only null-checked.
 */
package app.map.camera;

import com.mapbox.maps.MapView;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.AbstractApplier;
import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapComponentList extends AbstractApplier {
    public final ArrayList items;

    public MapComponentList(MapView mapView) {
        super(RootComponent.INSTANCE);
        this.items = new ArrayList();
        Intrinsics.checkNotNullParameter(mapView, "mapView");
    }

    @Override
    public final void move(int i, int i2, int i3) {
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        // The destination index is counted in the list after removal: moving index 0 to 3 in
        // [a,b,c,d] gives 2 and yields [b,c,a,d]. When a single item moves between neighbouring
        // indices, the two are swapped in place instead.
        int i4 = i > i2 ? i2 : i2 - i3;
        if (i3 == 1) {
            if (i != i2 + 1 && i != i2 - 1) {
                arrayList.add(i4, arrayList.remove(i));
                return;
            }
            arrayList.set(i, arrayList.set(i2, arrayList.get(i)));
            return;
        }
        // Several items move as a block: move(0, 4, 2) on [a,b,c,d,e] lifts [a,b], leaving
        // [c,d,e], and inserts them at 2 to give [c,d,a,b,e].
        List subList = arrayList.subList(i, i3 + i);
        List moved = CollectionsKt.toMutableList(subList);
        subList.clear();

        arrayList.addAll(i4, moved);
    }

    @Override
    public final void remove(int i, int i2) {
        int i3 = 0;
        while (true) {
            ArrayList arrayList = this.items;
            if (i3 >= i2) {
                Intrinsics.checkNotNullParameter(arrayList, "<this>");
                if (i2 == 1) {
                    arrayList.remove(i);
                    return;
                } else {
                    arrayList.subList(i, i2 + i).clear();
                    return;
                }
            }
            // Each removed node loses its gestures before it detaches; a count of zero touches
            // nothing.
            int i4 = i + i3;
            ((MapComponent) arrayList.get(i4)).unbindGestures();
            ((MapComponent) arrayList.get(i4)).detachFromMap();
            i3++;
        }
    }

    @Override
    public final void insertBottomUp(int i, Object obj) {
        // Nothing is added here; items only grow in insertTopDown.
        MapComponent mapComponent = (MapComponent) obj;
        Intrinsics.checkNotNullParameter(mapComponent, "instance");
    }

    @Override
    public final void onClear() {
        ArrayList arrayList = this.items;
        for (MapComponent mapComponent : (ArrayList<MapComponent>) arrayList) {
            mapComponent.unbindGestures();
            mapComponent.detachFromMap();
        }
        arrayList.clear();
    }

    @Override
    public final void insertTopDown(int i, Object obj) {
        MapComponent component = (MapComponent) obj;
        Intrinsics.checkNotNullParameter(component, "instance");
        this.items.add(i, component);

        // Re-attach the inserted component and every component with a higher priority.
        ArrayList arrayList = new ArrayList();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            MapComponent component2 = (MapComponent) next;

            if (!Intrinsics.areEqual(component2, component)) {
                Integer priority2 = component2.getPriority();
                Integer priority = component.getPriority();
                // A component with null priority is never re-attached unless it is the inserted
                // one. An inserted component with null priority pulls in every component that has
                // a priority.
                if (priority2 == null || priority != null && priority2.intValue() <= priority.intValue()) {
                    continue;
                }
            }
            arrayList.add(next);
        }
        // Sorted ascending, so with existing priorities 1, 3 and 5 and an inserted 2, components
        // 2, 3 and 5 attach in that order. The inserted one attaches without a prior detach.
        for (MapComponent component2 : (List<MapComponent>) CollectionsKt.sortedWith(arrayList, (a, b) -> ComparisonsKt.compareValues(((MapComponent) a).getPriority(), ((MapComponent) b).getPriority()))) {
            if (!Intrinsics.areEqual(component2, component)) {
                component2.detachFromMap();
            }
            component2.attachToMap();
        }
        Iterator<MapComponent> iterator2 = this.items.iterator();
        while (iterator2.hasNext()) {
            iterator2.next().unbindGestures();
        }
        // Gestures are bound again from the last component to the first.
        Iterator it5 = CollectionsKt.asReversed(this.items).iterator();
        while (true) {
            Iterator reversedIterator = it5;
            if (reversedIterator.hasNext()) {
                MapComponent next2 = (MapComponent) reversedIterator.next();
                next2.bindGestures();
            } else {
                return;
            }
        }
    }
}
