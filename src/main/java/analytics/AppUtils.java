package analytics;

import kotlin.jvm.internal.Intrinsics;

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
}
