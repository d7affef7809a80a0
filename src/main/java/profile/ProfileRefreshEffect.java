package profile;

import com.torrodex.outdoor.profile.ui.home.ProfileViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.flow6.UserRepository;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reports the profile screen view and bumps the session counter when the view model is marked loaded.
 */
public final class ProfileRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;

    public ProfileRefreshEffect(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileRefreshEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileRefreshEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ProfileViewModel profileViewModel = this.viewModel;
        // Runs on every invocation, whether or not loaded is set.
        // Reports the profile screen as viewed to the profile tagging plans.
        profileViewModel.sessionStore.onSettingsClick();
        if (profileViewModel.loaded) {
            // Cleared before the increment, so the counter is bumped only once until loaded is set
            // again.
            profileViewModel.loaded = false;
            MutableStateFlow sessionState = ((UserRepository) profileViewModel.tokenStore.manager).getSessionState();
            Object value;
            // Compare-and-set loop. If another writer changes the value between the read and the
            // set, it rereads and retries, so 3 becomes exactly 4. The value must be a Number.
            do {
                value = sessionState.getValue();
            } while (!sessionState.compareAndSet(value, ((Number) value).intValue() + 1));
        }
        return Unit.INSTANCE;
    }
}
