package app.profile;

import kotlinx.coroutines.CoroutineScope;
import com.torrodex.outdoor.profile.ui.home.ActivityBottomSheetViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that reports the activity sheet (a history item's menu) as viewed, once: the sheet's
 * one call on its view model's tagging plans (its screenCallbacks; ActivityBottomSheetViewModel has
 * no sheet state). The scope argument is ignored.
 */
public final class DismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivityBottomSheetViewModel viewModel;

    public DismissEffect(
            ActivityBottomSheetViewModel activityBottomSheetViewModel,
            Continuation continuation
    ) {
        super(2, continuation);
        this.viewModel = activityBottomSheetViewModel;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The scope passed in is dropped; only the view model carries over to the new instance.
        return new DismissEffect(this.viewModel, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DismissEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Throws on a failed resume result, so the tagging is not reached in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.screenCallbacks.onRefresh();

        return Unit.INSTANCE;
    }
}
