package app.norlera;

import i70.w_2;

public final class ReviewEventCoroutine extends o70.i_2 implements v70.e_2 {
    public final v70.a_2 onPublish;
    public final v70.a_2 onPublishWithoutComment;
    public final v70.a_2 onClose;

    public Object event;

    /**
     * The parameter order is onPublish, onClose, then onPublishWithoutComment, which differs from
     * the field order, so keep create in step.
     */
    public ReviewEventCoroutine(v70.a_2 onPublish, v70.a_2 onClose, v70.a_2 onPublishWithoutComment, m70.e_2 continuation) {
        super(2, continuation);
        this.onPublish = onPublish;
        this.onClose = onClose;
        this.onPublishWithoutComment = onPublishWithoutComment;
    }

    @Override
    public final m70.e_2 create(Object event, m70.e_2 continuation) {
        // Each run gets its own instance that carries over the same three callbacks plus the new
        // event.
        ReviewEventCoroutine eventCoroutine = new ReviewEventCoroutine(onPublish, onClose, onPublishWithoutComment, continuation);
        eventCoroutine.event = event;
        return eventCoroutine;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        return ((ReviewEventCoroutine) create((NorleRaAction) action, (m70.e_2) continuation)).invokeSuspend(w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        NorleRaAction reviewAction = (NorleRaAction) event;
        // A null event throws here, since switching on a null enum fails. Any constant without a
        // case does nothing.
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
        return w_2.a;
    }
}
