package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Null checks for the analytics plans: a required parameter that is null fails with the
 * parameter's name, as Kotlin's own parameter checks do.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void requireNonNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The flow cut to its first item: collection ends once that item has been emitted. */
    public static <T> Flow<T> takeFirstItem(Flow<? extends T> flow) {
        return FlowKt.take(flow, 1);
    }
}
