/*
 * Reacts to end-sheet events as a two-argument coroutine lambda. invoke creates a fresh copy
 * through create that holds the event, then runs invokeSuspend at once. Only a Dismissed event
 * acts: it reads the prompt origin from the current ui state, has the shared view model start a
 * sync from that origin, then calls onDismiss. Any other event is ignored and Unit is returned.
 */
package app.navigation.endsheet;
import kotlin.jvm.internal.Intrinsics;


import app.logging.ViewUtils;

import app.prompt.EndPromptType;

import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class NavigationEndBottomSheetCollector extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Set by create and compared with Dismissed.INSTANCE in invokeSuspend.
     */
    public Object event;
    public final Function0 onDismiss;
    public final State uiState;
    public final NavigationSharedViewModel viewModel;

    public NavigationEndBottomSheetCollector(NavigationSharedViewModel viewModel, Function0 onDismiss, State uiState, Continuation continuation)
    {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        NavigationEndBottomSheetCollector navigationEndBottomSheetCollector = new NavigationEndBottomSheetCollector(viewModel, onDismiss, uiState, continuation);
        navigationEndBottomSheetCollector.event = obj;
        return navigationEndBottomSheetCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigationEndBottomSheetCollector navigationEndBottomSheetCollector = (NavigationEndBottomSheetCollector) create((NavigationEndSheetEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navigationEndBottomSheetCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ViewUtils.unwrapOrThrow(result);
        // Dismissed does not override equals, so this holds only for the INSTANCE object itself.
        if (Intrinsics.areEqual((NavigationEndSheetEvent) event, Dismissed.INSTANCE))
        {
            // Reads the state value at dismissal time, not when the collector was built.
            EndPromptType from = ((NavigationEndBottomSheetUiState) uiState.getValue()).from;
            NavigationSharedViewModel viewModel = this.viewModel;

            // getClass() throws NullPointerException if viewModel is null, before from is checked.
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(from, "from");
            // Sync starts before onDismiss runs, so the callback sees it already started.
            viewModel.startSync(from);
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
