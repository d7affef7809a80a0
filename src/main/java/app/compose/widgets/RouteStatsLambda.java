/*
 * Handles a three-argument callback as a suspend lambda whose body never suspends. invoke copies
 * the captured states and callbacks into a fresh instance, stores the packed long taken from the
 * second argument and runs the body at once. The body unpacks that long into a float and writes it
 * to valueState. It then computes a TouchInfo from that float, the packed size, the bounds and the
 * elevation, and passes a non-null result to both callbacks.
 */
package app.compose.widgets;

import com.google.crypto.tink.internal.u_2;

import kotlin.Unit;

import collections.PhotoUriList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.ComposableContent;
import kotlin.jvm.functions.Function1;

import geometry.LongBox;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import app.ui.compose3.TouchInfo;

import unit.SizeValue;

public final class RouteStatsLambda extends SuspendLambda implements ComposableContent {
    public final PhotoUriList bounds;
    public final float elevation;
    public final MutableState valueState;
    public final MutableState sizeState;
    public final Function1 onLoaded;
    public final Function1 onComplete;
    /**
     * Set by invoke on the fresh copy before the body runs; the constructor leaves it at 0.
     */
    public long packedSize;

    public RouteStatsLambda(PhotoUriList bounds, float elevation, MutableState valueState, MutableState sizeState, Function1 onLoaded, Function1 onComplete, Continuation continuation) {
        super(3, continuation);
        this.bounds = bounds;
        this.elevation = elevation;
        this.valueState = valueState;
        this.sizeState = sizeState;
        this.onLoaded = onLoaded;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // valueState is written before it is read back, so value holds the float just unpacked.
        this.valueState.setValue(LongBox.unpackFloat(this.packedSize));
        float value = ((Number) this.valueState.getValue()).floatValue();
        long sizeValue = ((SizeValue) this.sizeState.getValue()).value;
        float r = this.elevation;
        float heightPx = value;
        TouchInfo touchInfo = u_2.l(heightPx, this.bounds, sizeValue, r);
        // A null TouchInfo ends the call with no callback; otherwise onLoaded runs before
        // onComplete, both with the same object.
        if (touchInfo != null) {
            this.onLoaded.invoke(touchInfo);
            this.onComplete.invoke(touchInfo);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored; the second must be a LongBox, or the cast throws
        // ClassCastException.
        long packedValue = ((LongBox) obj2).packedValue;
        RouteStatsLambda lambda = new RouteStatsLambda(bounds, elevation, valueState, sizeState, onLoaded, onComplete,
                (Continuation) obj3);
        lambda.packedSize = packedValue;
        // invokeSuspend is called directly with Unit, so the work finishes before invoke returns,
        // and the result is always Unit.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
