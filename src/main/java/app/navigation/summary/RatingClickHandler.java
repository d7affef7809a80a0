/*
 * Handles one summary event per run: create stores the incoming event on a new instance, invoke
 * starts it with Unit, and invokeSuspend forwards only RatingClicked events to the Function3 as
 * route id, rating and start time. Every other SummaryEvent is ignored and Unit is still returned.
 */
package app.navigation.summary;
import kotlin.jvm.functions.Function3;

import app.logging.ViewUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RatingClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object event;

    public final Function3 content;

    public RatingClickHandler(Continuation completion, Function3 content) {
        super(2, completion);
        this.content = content;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        RatingClickHandler handler = new RatingClickHandler(completion, content);
        // The event goes on the fresh copy, not this instance, so separate runs do not overwrite
        // each other's event.
        handler.event = value;
        return handler;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((RatingClickHandler) create((SummaryEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ViewUtils.unwrapOrThrow(result);
        SummaryEvent action = (SummaryEvent) event;
        if (action instanceof RatingClicked) {
            RatingClicked rated = (RatingClicked) action;
            content.invoke(rated.routeId, rated.rating, rated.startTime);
        }
        return Unit.INSTANCE;
    }
}
