package app.norlera;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;


/**
 * Handles one NorleRaAction by running the matching callback: PUBLISH runs onPublish,
 * PUBLISH_WITHOUT_COMMENT runs onPublishWithoutComment, and CLOSE runs onClose. invoke casts the
 * incoming value to NorleRaAction, create copies the three callbacks into a fresh instance that
 * holds that action, and invokeSuspend dispatches it and returns Unit without suspending.
 */
public final class ReviewEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onPublish;
    public final Function0 onPublishWithoutComment;
    public final Function0 onClose;

    public Object event;

    /**
     * The constructor takes onClose before onPublishWithoutComment, which is not the field order,
     * so callers and create must pass the callbacks in this order or the two will be swapped.
     */
    public ReviewEventCoroutine(Function0 onPublish, Function0 onClose, Function0 onPublishWithoutComment, Continuation continuation) {
        super(2, continuation);
        this.onPublish = onPublish;
        this.onClose = onClose;
        this.onPublishWithoutComment = onPublishWithoutComment;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        ReviewEventCoroutine eventCoroutine = new ReviewEventCoroutine(onPublish, onClose, onPublishWithoutComment, continuation);
        eventCoroutine.event = event;
        return eventCoroutine;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        return ((ReviewEventCoroutine) create((NorleRaAction) action, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Switching on a null event throws NullPointerException, so create must always receive a
        // non-null action.
        NorleRaAction reviewAction = (NorleRaAction) event;
        switch (reviewAction) {
            case PUBLISH:
                onPublish.invoke();
                break;
            case PUBLISH_WITHOUT_COMMENT:
                onPublishWithoutComment.invoke();
                break;
            case CLOSE:
                onClose.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
