/*
 * Builds the settings screen's state by combining the account flow with an easter egg state. That
 * state merges a boolean remote config value, keyed IS_EASTER_EGG_REVERSE, with the Integer in
 * toggleState through EasterEggStateCollector. SettingsUiStateMapper then joins it with the
 * account. The result is a StateFlow in the view model's scope, and events such as logout go out
 * through a shared flow with no replay or buffer.
 */
package com.torrodex.outdoor.profile.ui.settings;

import app.profile.settings2.SettingsUiStateMapper;

import androidx.lifecycle.ViewModel;

import app.data.AppRepository;
import app.config2.BooleanConfigLoader;
import app.config2.RemoteConfigHolder;
import app.config2.RemoteConfigKey;
import privacy.ConsentProvider;
import kotlinx.coroutines.flow.Flow;
import auth.LoginService;
import kotlinx.coroutines.CoroutineScope;
import navigation.ScreenCallbacks;
import org.jetbrains.annotations.NotNull;
import app.profile.settings2.EasterEggState;
import app.profile.settings2.EasterEggStateCollector;
import app.profile.settings2.SettingsUiState;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import app.tagging.TaggingPlanDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsViewModel extends ViewModel {

    public final ScreenCallbacks screenCallbacks;

    public final ConsentProvider consentManager;

    public final MutableSharedFlow events;

    public final SharedFlow eventFlow;


    public final kotlinx.coroutines.flow.StateFlow _uiState;


    @NotNull
    public final MutableStateFlow toggleState;

    public SettingsViewModel(@NotNull final LoginService loginService, @NotNull final TaggingPlanDispatcher navigationRepository, @NotNull final ConsentProvider consentManager, @NotNull final RemoteConfigHolder remoteConfigService) {
        super();
        this.screenCallbacks = navigationRepository;
        this.consentManager = consentManager;
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this.events);
        this.toggleState = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
        final boolean singleThreaded = false;
        final RemoteConfigKey configKey = RemoteConfigKey.IS_EASTER_EGG_REVERSE;
        final BooleanConfigLoader configLoader = new BooleanConfigLoader(remoteConfigService.repository, configKey);
        // The config value comes through a callback flow built from the config repository and key;
        // equal values in a row are dropped, so only changes reach the combine.
        Flow transformFlow = FlowKt.distinctUntilChanged(FlowKt.callbackFlow(configLoader));
        final EasterEggStateCollector collector = new EasterEggStateCollector(3, null);
        // toggleState already holds 0, so this emits as soon as the config flow yields its first
        // value.
        final kotlinx.coroutines.flow.Flow combined = FlowKt.combine(transformFlow, this.toggleState, collector);
        // If loginService is not an AppRepository, this cast throws ClassCastException.
        final kotlinx.coroutines.flow.Flow accountFlow = ((AppRepository) loginService).getHandler();
        final SettingsUiStateMapper uiStateTransform = new SettingsUiStateMapper();
        final kotlinx.coroutines.flow.Flow combined2 = FlowKt.combine(accountFlow, combined, uiStateTransform);
        final CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        final WhileSubscribedOrRetainedStrategy coroutinescope = WhileSubscribedOrRetainedStrategy.INSTANCE;
        // Shown until the account and easter egg flows have both emitted: false for the first flag
        // and for both easter egg flags.
        final SettingsUiState defaultValue = new SettingsUiState(singleThreaded, new EasterEggState(singleThreaded, singleThreaded));
        final kotlinx.coroutines.flow.StateFlow launchInScope = FlowKt.stateIn(combined2, viewModelScope, coroutinescope, defaultValue);
        this._uiState = launchInScope;
    }

    /**
     * The logout row's click: emits OPEN_LOGOUT on the events (emitLogoutEvent) from the view
     * model's scope, so the click returns at once.
     */
    public final void onLogoutClicked() {
        // EmptyCoroutineContext adds nothing, so the launch runs on viewModelScope's dispatcher;
        // because events has no buffer, an emit with no subscriber is lost.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> app.profile.settings2.EmitLogoutEventKt.emitLogoutEvent(this, continuation));
    }
}
