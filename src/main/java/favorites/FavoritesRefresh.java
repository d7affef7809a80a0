/*
 * Acts as a two-argument coroutine body. create makes a new copy bound to the same ViewModel,
 * invoke builds that copy for the given scope and runs it once, and invokeSuspend asks the
 * ViewModel's source to refresh and then finishes with Unit.
 */
package favorites;

import com.torrodex.outdoor.favorites.ui.FavoritesViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that refreshes the favorites source of the ViewModel.
 */
public final class FavoritesRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoritesViewModel viewModel;

    public FavoritesRefresh(FavoritesViewModel favoritesViewModel, Continuation $completion) {
        // The arity of 2 matches Function2: a scope plus a continuation.
        super(2, $completion);
        viewModel = favoritesViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new FavoritesRefresh(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object $this$launch_u24default, Object continuation) {
        // A scope that is not a CoroutineScope makes this cast throw ClassCastException.
        FavoritesRefresh refresh = (FavoritesRefresh) (Object) create((CoroutineScope) $this$launch_u24default, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned directly.
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed incoming result is rethrown before the refresh runs.
        ResultKt.throwOnFailure($result);
        this.viewModel.source.refresh();
        return Unit.INSTANCE;
    }
}
