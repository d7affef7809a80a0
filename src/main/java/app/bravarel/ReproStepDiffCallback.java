/*
 * Tells DiffUtil how two snapshots of a list differ, in one of two modes chosen by kind. Identity
 * is decided by id, either on a ReproStep directly or on the item inside a ListEntry. Content
 * equality uses equals on the whole element, so an element with the same id but changed fields
 * counts as changed rather than replaced.
 */
package app.bravarel;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import listing.ListEntry;

import steps.ReproStep;

public final class ReproStepDiffCallback extends DiffUtil.Callback {
    // 0 compares repro steps, any other value compares list entries
    public final int kind;
    public final List oldList;
    public final List newList;

    public ReproStepDiffCallback(int kind, ArrayList oldList, List newList) {
        super();
        this.kind = kind;
        // Only kind 1 rejects null lists up front; for other kinds a null list surfaces when
        // DiffUtil first asks for a size.
        if (kind != 1) {
            this.oldList = oldList;
            this.newList = newList;
        } else {
            Intrinsics.checkNotNullParameter(oldList, "oldList");
            Intrinsics.checkNotNullParameter(newList, "newList");
            this.oldList = oldList;
            this.newList = newList;
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        boolean same;
        int kind = this.kind;
        List newList = this.newList;
        List oldList = this.oldList;
        switch(kind) {
            case 0:
                return ((ReproStep)oldList.get(oldPosition)).id == ((ReproStep)newList.get(newPosition)).id;
            default:
                // Every kind other than 0, including 1, lands here, so elements must be ListEntry
                // or the cast throws.
                same = ((ListEntry)oldList.get(oldPosition)).item.id == ((ListEntry)newList.get(newPosition)).item.id;
                break;
        }

        return same;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        return Intrinsics.areEqual(this.oldList.get(oldPosition), this.newList.get(newPosition));
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }
}
