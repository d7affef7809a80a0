/*
 * Routes scroll input to whichever AnimationEngine stateHolder holds at the moment of each call.
 * collect schedules a CollectLambda wrapping the block on that engine's scheduler under the given
 * priority. applyDelta maps the delta through the engine and dispatches it with the easing mapper,
 * which starts as DragAnimator.defaultMapper.
 */
package app.content;

import androidx.compose.foundation.MutatePriority;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ScrollController implements GestureRunner, ScreenState {
    public final State stateHolder;
    public FloatMapper easing;

    public ScrollController(MutableState stateHolder) {
        this.stateHolder = stateHolder;
        this.easing = DragAnimator.defaultMapper;
    }

    @Override
    public final Object collect(MutatePriority mode, Function2 block, Continuation continuation) {
        Object result = ((AnimationEngine) this.stateHolder.getValue()).scheduler.schedule(mode, new CollectLambda(this, block, null), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and any finished result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void applyDelta(float delta) {
        AnimationEngine animationEngine = (AnimationEngine) this.stateHolder.getValue();
        animationEngine.dispatch(this.easing, animationEngine.mapDelta(delta), 1);
    }
}
