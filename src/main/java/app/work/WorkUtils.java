/*
 * Collects list index checks, a splice of refreshed route-leg annotations, and creation of a
 * unique work chain. The check helpers throw IndexOutOfBoundsException with the failing index and
 * the size in the message. beginUniqueWork works only when the instance is a WorkScheduler.
 */
package app.work;

import com.mapbox.api.directions.v5.models.LegAnnotation;

import collections.EmptyItemList;

import functions.UnaryFunction;

import logging.LogUtils;

import state.StateHolder;

import strings.HashCombiner;

import workexec.WorkChain;
import workexec.WorkScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class WorkUtils {
    public static StateHolder stateHolder;

    public abstract List getWorkList();

    /**
     * Element indexes must lie in [0, size), while the position check below also accepts size
     * itself. With size 3, index 3 fails this check but passes checkPositionIndex.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(HashCombiner.concat("index: ", index, ", size: ", size));
        }
    }

    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(HashCombiner.concat("index: ", index, ", size: ", size));
        }
    }

    /**
     * Bounds are checked before order. For example, fromIndex -1 gives IndexOutOfBoundsException,
     * while fromIndex 3 with toIndex 2 and size 5 gives IllegalArgumentException.
     */
    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            StringBuilder sb2 = new StringBuilder("fromIndex: ");
            sb2.append(fromIndex);
            sb2.append(", toIndex: ");
            sb2.append(toIndex);
            sb2.append(", size: ");
            sb2.append(size);
            throw new IndexOutOfBoundsException(sb2.toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(HashCombiner.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    /**
     * The result keeps the old list's length: the first index old entries, then as many new
     * entries as fit in the remaining slots, then old entries for the rest. With old size 5, index
     * 2 and two new items, the result is old0, old1, new0, new1, old4; with four new items, only
     * three are used. It returns null when the first annotation's list is null or index exceeds
     * the old size. A missing second annotation or list counts as empty, which copies the old list
     * unchanged.
     */
    public static ArrayList mergeAnnotations(LegAnnotation annotation, LegAnnotation annotation2, int index, UnaryFunction accessor) {
        List newAnnotations;
        List oldAnnotations = (List) accessor.invoke(annotation);
        if (oldAnnotations == null) {
            return null;
        }

        if (annotation2 == null) {
            newAnnotations = null;
        } else {
            newAnnotations = (List) accessor.invoke(annotation2);
        }

        if (newAnnotations == null) {
            newAnnotations = EmptyItemList.INSTANCE;
        }

        int size = oldAnnotations.size();
        if (size < index) {
            LogUtils.log("Annotations sizes mismatch: index=" + index + ", expected_size=" + size, "AnnotationsRefresher");
            return null;
        }

        ArrayList mergedAnnotations = new ArrayList();
        for (int i = 0; i < index; i++) {
            mergedAnnotations.add(oldAnnotations.get(i));
        }

        for (int i = 0; i < Math.min(size - index, newAnnotations.size()); i++) {
            mergedAnnotations.add(newAnnotations.get(i));
        }

        // Starting at the merged size puts the remaining old entries back at their original
        // positions, so the output length always equals the old size.
        for (int i = mergedAnnotations.size(); i < size; i++) {
            mergedAnnotations.add(oldAnnotations.get(i));
        }
        return mergedAnnotations;
    }

    public WorkChain beginUniqueWork(String uniqueWorkName, SingleRunRequest work) {
        List singletonList = Collections.singletonList(work);
        // The cast means only WorkScheduler subclasses can call this without a ClassCastException.
        WorkScheduler scheduler = (WorkScheduler) this;
        if (singletonList.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        return new WorkChain(scheduler, uniqueWorkName, 1, singletonList);
    }
}
