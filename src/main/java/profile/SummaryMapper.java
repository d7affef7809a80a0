/*
 * Combines a connection status and an optional Profile into one SharedUiState. invoke creates a
 * fresh instance per call that holds the status in mode and the profile in details, then
 * invokeSuspend picks the state. That state is either a success state with a ProfileUi built from
 * the profile, or one of the shared loading and idle singletons. Nothing suspends, and no state
 * carries over between calls.
 */
package profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import activity.model.Profile;
import activity.model.UserStats;
import app.connection.ConnectionStatus;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.datetime.Instant;
import ui.model.ProfileUi;
import ui.model.UserStatsUi;

public final class SummaryMapper extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * The status for the current call, set by invoke; a null status fails with a
     * NullPointerException when its ordinal is read.
     */
    public ConnectionStatus mode;

    public Profile details;

    public SummaryMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument must be a ConnectionStatus, the second a Profile or null, and the
        // last the continuation.
        SummaryMapper summaryMapper = new SummaryMapper(4, (Continuation) obj4);
        summaryMapper.mode = (ConnectionStatus) obj;
        summaryMapper.details = (Profile) obj2;
        return summaryMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SharedUiState sharedUiState;
        kotlin.ResultKt.throwOnFailure(obj);
        ConnectionStatus summaryMode = this.mode;
        Profile profile = this.details;
        // Ordinal 0 builds a success state, ordinal 1 gives loading and any other gives idle.
        // Reordering SummaryMode changes which state is produced.
        // The login status (ConnectionStatus: CONNECTED, DISCONNECTED) stands for SummaryMode here:
        // signed out takes SummaryMode's idle place (the screen's login offer), not its loading one.
        int ordinal = summaryMode == ConnectionStatus.DISCONNECTED ? 2 : summaryMode.ordinal();
        // A DISCONNECTED status was forced to 2 just above, so it always yields IdleState; any
        // other status goes by its own ordinal.
        if (ordinal != 0) {
            sharedUiState = ordinal != 1 ? IdleState.instance : LoadingState.instance;
        } else {
            ProfileUi profileUi = null;
            // A null profile still gives a SuccessState, holding a null ProfileUi, rather than
            // falling back to loading or idle.
            if (profile != null) {
                String str = profile.firstName;
                Instant instant2 = profile.memberSince;
                String str2 = profile.avatarUrl;
                String str3 = profile.biography;
                UserStats userStats = profile.userStats;
                UserStatsUi userStatsUi = null;
                if (userStats != null) {
                    DateTimePeriod duration = userStats.totalDuration;
                    Integer num = userStats.totalNumberOfActivities;
                    Integer num2 = userStats.totalDistanceInMeters;
                    // UserStatsUi takes distance, duration and activity count in that order,
                    // unlike the read order above; swapping the two Integers would compile but mix
                    // up the values.
                    userStatsUi = new UserStatsUi(num2, duration, num);
                }
                profileUi = new ProfileUi(str, instant2, str2, str3, userStatsUi);
            }
            sharedUiState = new SuccessState(profileUi);
        }
        return sharedUiState;
    }
}
