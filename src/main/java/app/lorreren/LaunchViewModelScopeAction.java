package app.lorreren;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

/**
 * Action that starts a ViewModelScopeTask for the view model.
 */
public final class LaunchViewModelScopeAction extends o70.i_2 implements v70.e_2 {

    public final LorreRenSharedViewModel viewModel;

    public LaunchViewModelScopeAction(@NonNull final LorreRenSharedViewModel viewModel, @Nullable m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public final m70.e_2 create(Object value, @NonNull m70.e_2 continuation) {
        // The value argument is ignored; each run gets a new instance bound to the same view
        // model.
        return new LaunchViewModelScopeAction(viewModel, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchViewModelScopeAction) create(scope, (m70.e_2) continuation)).invokeSuspend(i70.w_2.a);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        ay.h_2.x0(result);

        // Starts the task in the view model's coroutine scope
        ao.b_2.y0(ay.c_2.g0(viewModel), null, 0, new ViewModelScopeTask(viewModel, null), 3);
        // This result is the same whatever the started task does.
        return i70.w_2.a;
    }
}
