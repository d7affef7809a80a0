/*
 * Assembles the profile screen's state from account, connectivity and profile summary flows.
 * Connectivity is shared as _profileState. A deduplicated copy of it restarts ProfileSummaryFlow,
 * and SummaryMapper combines the account flow, that summary and _profileState into _settingsState,
 * with errors caught into an error state. Every SuccessState in _settingsState restarts
 * ActivityPagingFlow, whose pages are cached as events. All these flows run in the view model's
 * scope, so they stop when it is cleared.
 */
package com.torrodex.outdoor.profile.ui.home;

import androidx.lifecycle.ViewModel;

import app.data.AppRepository;
import app.dispatch4.MultiRoleHandler;
import app.flow6.ActivityPagingFlow;
import auth.LoginService;
import app.flow6.ProfileSummaryFlow;
import kotlinx.coroutines.CoroutineScope;
import app.flow6.UserRepository;
import navigation.ScreenCallbacks;
import app.network3.ConnectivityState;
import app.network3.NetworkMonitor;
import androidx.paging.CachedPagingDataKt;
import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import profile.IdleState;
import profile.SummaryMapper;
import profile.SuccessState;
import profile.ErrorStateCatch;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import steps.UserStepsManager;
import app.tagging.TaggingPlanDispatcher;

public final class ProfileViewModel extends ViewModel {

    public final MultiRoleHandler taggedHandler;

    public final MultiRoleHandler settingsStore;

    public final UserStepsManager tokenStore;

    public final ScreenCallbacks sessionStore;

    public final Flow _accountState;

    public final kotlinx.coroutines.flow.StateFlow _profileState;

    public final kotlinx.coroutines.flow.StateFlow _settingsState;

    public final Flow events;

    public final MutableSharedFlow _eventFlow;

    public final SharedFlow eventFlow;

    /**
     * Not assigned in the constructor, so it starts false.
     */
    public boolean loaded;

    public ProfileViewModel(@NotNull final MultiRoleHandler taggedHandler, @NotNull final MultiRoleHandler settingsStore, @NotNull final UserStepsManager tokenStore, @NotNull final NetworkMonitor networkManager, @NotNull final LoginService loginService, @NotNull final TaggingPlanDispatcher navigationRepository) {
        super();
        this.taggedHandler = taggedHandler;
        this.settingsStore = settingsStore;
        this.tokenStore = tokenStore;
        this.sessionStore = navigationRepository;
        // If an injected LoginService is not the app's AppRepository, this cast throws
        // ClassCastException.
        this._accountState = ((AppRepository) loginService).getHandler();
        final CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        final WhileSubscribedOrRetainedStrategy coroutinescope = WhileSubscribedOrRetainedStrategy.INSTANCE;
        final ConnectivityState initialState = ConnectivityState.UNKNOWN;
        Flow networkState = networkManager.getState();
        // Connectivity as a StateFlow that reads UNKNOWN until networkState emits; it is built
        // from the flow before deduplication.
        this._profileState = FlowKt.stateIn(networkState, viewModelScope, coroutinescope, initialState);
        // Used as the equivalence test: a value is dropped whenever the last passed value is
        // ONLINE. So UNKNOWN, UNKNOWN, ONLINE, UNKNOWN lets the first three through and drops the
        // last, and nothing passes after ONLINE.
        final kotlin.jvm.functions.Function2<Object, Object, Boolean> comparator = (old, next) -> old == ConnectivityState.ONLINE;
        // Reuse the flow if it is already distinct with the same key selector and comparator
        networkState = FlowKt.distinctUntilChanged(networkState, comparator);
        // Each value that passes cancels the running ProfileSummaryFlow block and starts it again;
        // taggedHandler.target must be a UserRepository or the cast throws ClassCastException.
        final Flow channelFlow = FlowKt.transformLatest(networkState, new ProfileSummaryFlow((UserRepository) taggedHandler.target));
        // combine waits until account, summary and connectivity have each emitted once, then calls
        // SummaryMapper with the latest of all three on any change.
        final Flow networkFlow = FlowKt.combine(this._accountState, channelFlow, this._profileState, new SummaryMapper(4, null));
        // Errors from the combined chain are turned into a state by catchAsErrorState; before the
        // first value, _settingsState holds IdleState.instance.
        this._settingsState = FlowKt.stateIn(ErrorStateCatch.catchAsErrorState(networkFlow), androidx.lifecycle.ViewModelKt.getViewModelScope(this), coroutinescope, IdleState.instance);
        // This reads _settingsState, so it must stay after that field's assignment.
        // The activity pages start once the profile is loaded (a SuccessState), again on each new one.
        final Flow channelFlow3 = FlowKt.transformLatest(FlowKt.filterIsInstance(this._settingsState, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SuccessState.class)), new ActivityPagingFlow((UserRepository) settingsStore.target));
        final CoroutineScope viewModelScope3 = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        // events is the activity pages, cached in this view model's scope and replayed to each new collector.
        this.events = CachedPagingDataKt.cachedIn(channelFlow3, viewModelScope3);
        // Separate from events: screen events go here with no replay or buffer, so an emit with no
        // subscriber is lost.
        this._eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this._eventFlow);
    }

}
