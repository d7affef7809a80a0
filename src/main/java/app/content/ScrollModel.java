/*
 * Builds a scroll model around a PaddingLambda block. The constructor creates a ScrollHolder that
 * points back at this model and a new d2_2, and it starts flagState as a snapshot Boolean false
 * that uses structural equality.
 */
package app.content;

import app.compose.content.d2_2;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

public final class ScrollModel implements ScrollableModel {
    public final Function3 block;
    public final ScrollHolder holder;
    public final d2_2 guard;
    public final MutableState flagState;

    public ScrollModel(PaddingLambda paddingLambda) {
        this.block = paddingLambda;
        this.holder = new ScrollHolder(this);
        this.guard = new d2_2();
        this.flagState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
