package app.profile.settings2;

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel;

import app.profile.settings.d0_2;

public final class ReloadSettingsEffect extends o70.i_2 implements v70.e_2 {
    public final SettingsViewModel viewModel;

    public ReloadSettingsEffect(SettingsViewModel settingsViewModel, m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final m70.e_2 create(Object obj, m70.e_2 continuation) {
        return new ReloadSettingsEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs its body once, discarding the result
        // and returning unit.
        ReloadSettingsEffect reloadSettingsEffect = (ReloadSettingsEffect) create((d0_2) obj, (m70.e_2) obj2);
        i70.w_2 unit = i70.w_2.a;
        reloadSettingsEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ay.h_2.x0(obj);
        // Nothing here suspends, so invoke returns only after refresh returns.
        this.viewModel.repository.refresh();
        return i70.w_2.a;
    }
}
