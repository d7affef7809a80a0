package app.navigation2;
import kotlin.jvm.internal.Intrinsics;

import app.logging.ViewUtils;
import app.profile.settings.DispatcherProvider;
import app.profile.settings.Job;
import app.ui.util.AppHelpers;
import compose.lambdas.MutableState;
import compose.lambdas.SnapshotPolicy;
import coroutines.MainDispatcher;
import coroutines.ScopeHandle;
import scheduling.IoScopeHolder;

/**
 * Sheet position and an offset that may be null, both held as Compose state. NEVER_EQUAL makes
 * every write notify readers.
 */
public final class BottomSheetState {
    public final MutableState sheetValue;
    public final MutableState offset;
    public Job job;
    public final ScopeHandle scope;

    public BottomSheetState(Long offset, SheetValue initialValue) {
        Intrinsics.checkNotNullParameter((Object) initialValue, "initialValue");
        this.sheetValue = ViewUtils.createMutableState(initialValue, SnapshotPolicy.NEVER_EQUAL);
        this.offset = ViewUtils.createMutableState(offset, SnapshotPolicy.NEVER_EQUAL);
        IoScopeHolder ioScopeHolder = DispatcherProvider.ioScopeHolder;
        // Work launched in this scope runs on the main dispatcher.
        this.scope = AppHelpers.createCoroutineScope(MainDispatcher.INSTANCE);
    }

    /**
     * True only for EXTENDED; COLLAPSED gives false.
     */
    public final boolean isExtended() {
        return ((SheetValue) this.sheetValue.getValue()) == SheetValue.EXTENDED;
    }
}
