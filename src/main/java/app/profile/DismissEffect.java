package app.profile;

import kotlinx.coroutines.CoroutineScope;
import com.torrodex.outdoor.profile.ui.home.ActivityBottomSheetViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that dismisses the view model's bottom sheet once. The scope argument is ignored.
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

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope passed in is dropped; only the view model carries over to the new instance.
        return new DismissEffect(this.viewModel, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DismissEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Throws on a failed resume result, so dismiss is not reached in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.sheetState.dismiss();

        return Unit.INSTANCE;
    }
}
