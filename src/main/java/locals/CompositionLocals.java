package locals;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Java entry to Compose's compositionLocalOf: a composition local whose readers recompose when a
 * structurally different value is provided, and whose default comes from the given factory.
 */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static ProvidableCompositionLocal compositionLocalOf(Function0 defaultFactory) {
        return CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory);
    }
}
