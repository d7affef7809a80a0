package app.lorreren;

import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;

/**
 * Writes routeId into the view model's errorMessage flow, which the tracking coroutines read back
 * as the current route id.
 */
public final class UpdateRouteIdCoroutine extends o70.i_2 implements v70.e_2 {
    public final LorreRenViewModel viewModel;
    public final String routeId;

    public UpdateRouteIdCoroutine(LorreRenViewModel viewModel, String routeId, m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.routeId = routeId;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new UpdateRouteIdCoroutine(this.viewModel, this.routeId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateRouteIdCoroutine updateRouteIdCoroutine = (UpdateRouteIdCoroutine) create((m80.d0_2) scope, (m70.e_2) continuation);
        i70.w_2 unit = i70.w_2.a;
        updateRouteIdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        p80.f2_2 routeIdFlow = this.viewModel.errorMessage;
        Object current;
        // Loops until k returns true for the value just read. The stored value does not depend on
        // the old one.
        do {
            current = routeIdFlow.getValue();
        } while (!routeIdFlow.k(current, this.routeId));
        return i70.w_2.a;
    }
}
