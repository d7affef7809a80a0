package app.lorreren;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;

/**
 * Copies the route id from the shared view model's routeArgs into the sheet view model through
 * UpdateRouteIdCoroutine.
 */
public final class LoadLorreRenCoroutine extends o70.i_2 implements v70.e_2 {
    public final LorreRenViewModel viewModel;
    public final LorreRenSharedViewModel sharedViewModel;

    public LoadLorreRenCoroutine(LorreRenViewModel viewModel, LorreRenSharedViewModel sharedViewModel, m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.sharedViewModel = sharedViewModel;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new LoadLorreRenCoroutine(this.viewModel, this.sharedViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadLorreRenCoroutine loadLorreRenCoroutine = (LoadLorreRenCoroutine) create((m80.d0_2) scope, (m70.e_2) continuation);
        i70.w_2 unit = i70.w_2.a;
        loadLorreRenCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        // routeArgs is read when the body runs, so the id used is whatever the shared view model
        // holds at that moment.
        String routeId = this.sharedViewModel.routeArgs.routeId;
        LorreRenViewModel viewModel = this.viewModel;
        ak.h_2.C(routeId, "routeId");
        // The id is written by a separate UpdateRouteIdCoroutine, not inline in this body.
        ao.b_2.y0(ay.c_2.g0(viewModel), null, 0, new UpdateRouteIdCoroutine(viewModel, routeId, null), 3);
        return i70.w_2.a;
    }
}
