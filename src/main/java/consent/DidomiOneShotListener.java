/*
 * Turns Didomi's notice events into the result of a suspended coroutine. The first error or
 * hide-notice event resumes the stored continuation, failing it on error and completing it with
 * Unit on hide. The listener then unregisters itself from the same Didomi instance it holds.
 * Registering the listener is left to whoever creates it.
 */
package consent;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ErrorEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DidomiOneShotListener extends EventListener {
    /**
     * Both event handlers switch on this id, but every branch runs the same steps, so any value
     * behaves alike.
     */
    public final int $r8$classId;
    public final Continuation $continuation;
    public final Didomi $didomi;

    public DidomiOneShotListener(Continuation safeContinuation, Didomi didomi, int classId) {
        this.$r8$classId = classId;
        this.$continuation = safeContinuation;
        this.$didomi = didomi;
    }

    @Override
    public final void error(ErrorEvent event) {
        Continuation continuation = this.$continuation;
        Didomi didomi = this.$didomi;
        switch (this.$r8$classId) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                super.error(event);
                // The SDK's error message becomes the text of a plain Exception, so the awaiting
                // code gets a failed result that carries only that message.
                continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception(event.getErrorMessage())));
                // Removing the listener right after resuming keeps any later event from resuming
                // the same continuation a second time.
                didomi.removeEventListener(this);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                super.error(event);
                continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception(event.getErrorMessage())));
                didomi.removeEventListener(this);
                return;
        }
    }

    @Override
    public final void hideNotice(HideNoticeEvent event) {
        Unit result = Unit.INSTANCE;
        Continuation continuation = this.$continuation;
        Didomi didomi = this.$didomi;
        switch (this.$r8$classId) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                super.hideNotice(event);
                continuation.resumeWith(result);
                didomi.removeEventListener(this);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                super.hideNotice(event);
                continuation.resumeWith(result);
                didomi.removeEventListener(this);
                return;
        }
    }
}
