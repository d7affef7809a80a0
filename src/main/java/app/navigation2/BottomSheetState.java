/*
 * Holds a bottom sheet's observable state: its SheetValue and a nullable offset. Each sits in a
 * Compose MutableState with neverEqualPolicy, so every write notifies readers even when the value
 * is unchanged. isExtended reads the current sheet value.
 */
package app.navigation2;
import kotlin.jvm.internal.Intrinsics;

import app.logging.ViewUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class BottomSheetState {
    public final MutableState sheetValue;
    public final MutableState offset;
    public Job job;
    public final CoroutineScope scope;

    public BottomSheetState(Long offset, SheetValue initialValue) {
        // Rejects a null initial value; the offset, by contrast, may be null.
        Intrinsics.checkNotNullParameter((Object) initialValue, "initialValue");
        this.sheetValue = ViewUtils.createMutableState(initialValue, SnapshotStateKt.neverEqualPolicy());
        this.offset = ViewUtils.createMutableState(offset, SnapshotStateKt.neverEqualPolicy());
        CoroutineDispatcher ioScopeHolder = Dispatchers.getIO();
        // Coroutines launched in this scope run on the main dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    public final boolean isExtended() {
        // Returns false for COLLAPSED, the only other value.
        return ((SheetValue) this.sheetValue.getValue()) == SheetValue.EXTENDED;
    }
}
