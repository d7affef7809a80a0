/*
 * Each invoke makes a new collector through create, which copies the two callbacks and the message
 * and stores the incoming ListItem in value. It then runs invokeSuspend on that copy. An instance
 * made by the constructor alone has no value, so only the copies dispatch events.
 */
package app.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import profile.CourseClicked;
import profile.EmptyState;
import profile.ListItem;

/**
 * Coroutine body run for each ListItem event of the activity sheet. CourseClicked passes its course id to onSuccess, and
 * EmptyState passes the stored message to onFailure. Other events are ignored.
 */
public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create sets it.
     */
    public Object value;

    public final Function1 onSuccess;

    public final Function1 onFailure;

    /**
     * The same message is sent for every EmptyState event.
     */
    public final String message;

    public EventCollector(
            Function1 onSuccess,
            Function1 onFailure,
            String message,
            Continuation continuation
    ) {
        super(2, continuation);
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.message = message;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        EventCollector eventCollector = new EventCollector(this.onSuccess, this.onFailure, this.message, (Continuation) continuation);
        eventCollector.value = obj;
        return eventCollector;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((EventCollector) create((ListItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so no callback runs in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        ListItem composable = (ListItem) this.value;
        // The CourseClicked check runs first; otherwise the item is compared with
        // EmptyState.instance through equals.
        if (composable instanceof CourseClicked) {
            this.onSuccess.invoke(((CourseClicked) composable).courseId);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(composable, EmptyState.instance)) {
            this.onFailure.invoke((Object) this.message);
        }
        // Unit comes back whether or not a callback ran.
        return Unit.INSTANCE;
    }
}
