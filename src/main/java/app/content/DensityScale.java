/*
 * Supplies a MotionDurationScale whose factor, returned by m, is always 1.0. It acts as a single
 * coroutine context element. plus, get and minusKey pass this element and their argument to shared
 * helpers, and fold applies the operation once, to the initial value and this element, so no other
 * elements are visited.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import app.create.support.ContextElementUtils;
import app.utils.SharedUtils;
import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DensityScale implements MotionDurationScale {
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return SharedUtils.withContext(this, context);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return ContextElementUtils.filterByKey(this, key);
    }

    @Override
    public final float m() {
        return 1.0f;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return ContextElementUtils.minusKey(this, key);
    }
}
