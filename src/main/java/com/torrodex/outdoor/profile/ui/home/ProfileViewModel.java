package com.torrodex.outdoor.profile.ui.home;

import androidx.lifecycle.ViewModel;

import auth.DefaultLoginService;
import app.callbacks.TaggedHandler;
import app.dispatch2.MultiTaskHandler;
import app.flow2.e_2;
import login.LoginService;
import app.ui.k_2;
import kotlinx.coroutines.CoroutineScope;
import app.profile.settings.y1_2;
import navigation.ScreenCallbacks;
import app.network3.ConnectivityState;
import app.network3.NetworkMonitor;
import app.flow3.l7_2;
import org.jetbrains.annotations.NotNull;
import p80.b0_2;
import p80.e1_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import p80.v1_2;
import p80.x1_2;
import p80.z_2;
import profile.IdleState;
import profile.ProfileContentLambda;
import profile.ProfileFlowCollector;
import profile.SummaryMapper;
import app.nav3.WhileSubscribedOrRetainedStrategy;
import steps.UserStepsManager;
import app.tagging.TaggingPlanDispatcher;
import app.flow5.e0_2;
import app.flow5.l_2;
import app.flow5.m_2;
import app.flow5.n_2;
import app.flow5.o_2;
import app.flow5.y_2;

public final class ProfileViewModel extends ViewModel {

    public final TaggedHandler taggedHandler;

    public final MultiTaskHandler settingsStore;

    public final UserStepsManager tokenStore;

    public final ScreenCallbacks sessionStore;

    public final Flow _accountState;

    public final kotlinx.coroutines.flow.StateFlow _profileState;

    public final kotlinx.coroutines.flow.StateFlow _settingsState;

    public final SharedFlow events;

    public final MutableSharedFlow _eventFlow;

    public final SharedFlow eventFlow;

    /**
     * loaded starts false, and the constructor never sets it.
     */
    public boolean loaded;

    public ProfileViewModel(@NotNull final TaggedHandler taggedHandler, @NotNull final MultiTaskHandler settingsStore, @NotNull final UserStepsManager tokenStore, @NotNull final NetworkMonitor networkManager, @NotNull final LoginService loginService, @NotNull final TaggingPlanDispatcher navigationRepository) {
        super();
        this.taggedHandler = taggedHandler;
        this.settingsStore = settingsStore;
        this.tokenStore = tokenStore;
        this.sessionStore = navigationRepository;
        // If an injected LoginService is not a DefaultLoginService, this cast throws
        // ClassCastException.
        this._accountState = ((DefaultLoginService) loginService).getHandler();
        final CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        final WhileSubscribedOrRetainedStrategy coroutinescope = WhileSubscribedOrRetainedStrategy.INSTANCE;
        final ConnectivityState initialState = ConnectivityState.UNKNOWN;
        Flow networkState = networkManager.state;
        // _profileState reports ConnectivityState.UNKNOWN until networkManager.state emits.
        this._profileState = FlowKt.stateIn(networkState, viewModelScope, coroutinescope, initialState);
        final ProfileContentLambda comparator = ProfileContentLambda.isOnlineComparator;
        // Reuse the flow if it is already distinct with the same key selector and comparator
        networkState = FlowKt.distinctUntilChanged(networkState, comparator);
        final Flow channelFlow = FlowKt.transformLatest(networkState, new ProfileFlowCollector(null, this, 0));
        int startMode = 4;
        // This reads _accountState and _profileState, so both must be assigned above this line. If
        // they are moved below it, null is passed in.
        final Flow networkFlow = FlowKt.combine(this._accountState, channelFlow, this._profileState, new SummaryMapper(4, null));
        final m_2 summaryTransform = new m_2(7, null);
        // _settingsState starts at IdleState.instance and is shared in this view model's scope
        // under WhileSubscribedOrRetainedStrategy.
        this._settingsState = FlowKt.stateIn(new b0_2(networkFlow, summaryTransform), androidx.lifecycle.ViewModelKt.getViewModelScope(this), coroutinescope, IdleState.instance);
        // This reads _settingsState, so it must stay after that field's assignment.
        final Flow channelFlow3 = FlowKt.transformLatest(new e_2(this._settingsState, 17), new ProfileFlowCollector(null, this, 2));
        final CoroutineScope viewModelScope3 = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        final l_2 delegate = new l_2(null, viewModelScope3, 0);
        final Object inferPlaceholderSuspend = e0_2.a;
        final Flow value = cu.a_2.A1(new u4.d0_2(channelFlow3, delegate, null));
        final m_2 collectTransform = new m_2(0, null);
        final y_2 collected = new y_2(value, collectTransform, null);
        final p80.l_2 producer = new p80.l_2(collected);
        final l7_2 limited = new l7_2(producer, 4);
        final n_2 startAction = new n_2(2, null);
        final z_2 started = new z_2(startAction, limited);
        final o_2 catchAction = new o_2(null, null, 0);
        final p80.x_2 upstream = new p80.x_2(started, catchAction);
        // Share the upstream in the view model scope, replaying the latest value
        final x1_2 sharingStarted = v1_2.b;
        final pl.l_2 sharingConfig = ks.c_2.H(upstream);
        final MutableSharedFlow shared = s1_2.a(1, sharingConfig.b, (o80.a_2) sharingConfig.d);
        final k_2 sharingContext = (k_2) sharingConfig.e;
        final Flow sharingUpstream = (Flow) sharingConfig.c;
        final su.g_2 noValue = s1_2.a;
        // startMode stays 4 unless sharingStarted equals v1_2.a, which makes it 1.
        if (kotlin.jvm.internal.Intrinsics.areEqual(sharingStarted, v1_2.a)) {
            startMode = 1;
        }
        final e1_2 sharingBlock = new e1_2(sharingStarted, sharingUpstream, shared, noValue, null);
        final k_2 coroutineContext = ex.a_2.U(viewModelScope3, sharingContext);
        final m80.a_2 coroutine;
        if (startMode == 2) {
            coroutine = new m80.s1_2(coroutineContext, sharingBlock);
        } else {
            coroutine = new y1_2(coroutineContext, true);
        }
        coroutine.r0(startMode, coroutine, sharingBlock);
        // events wraps shared, so its collectors see what the sharing coroutine emits into shared.
        this.events = FlowKt.asSharedFlow(shared);
        // The ProfileFlowCollector instances above got this view model before _eventFlow and
        // eventFlow were assigned. Any of their code that runs before this line reads those fields
        // as null.
        this._eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this._eventFlow);
    }

}
