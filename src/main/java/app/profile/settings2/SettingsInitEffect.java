package app.profile.settings2;

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel;

import app.profile.settings.d0_2;

public final class SettingsInitEffect extends o70.i_2 implements v70.e_2 {
    public final SettingsViewModel viewModel;

    public SettingsInitEffect(SettingsViewModel settingsViewModel, m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final m70.e_2 create(Object obj, m70.e_2 continuation) {
        return new SettingsInitEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it once, returning unit regardless of
        // what the body returns.
        SettingsInitEffect settingsInitEffect = (SettingsInitEffect) create((d0_2) obj, (m70.e_2) obj2);
        i70.w_2 unit = i70.w_2.a;
        settingsInitEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ay.h_2.x0(obj);
        SettingsViewModel settingsViewModel = this.viewModel;
        // Each run creates a new EmitLogoutEvent for the same view model.
        ao.b_2.y0(ay.c_2.g0(settingsViewModel), null, 0, new EmitLogoutEvent(settingsViewModel, null), 3);
        return i70.w_2.a;
    }
}
