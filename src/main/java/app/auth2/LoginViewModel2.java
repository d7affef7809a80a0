/*
 * Holds the login state as LiveData and starts the OpenID Connect login. The constructor reads
 * tokens from an AuthStore and posts Authorized or Anonymous. startLogin$default registers a
 * result handler on the lazily resolved AuthManager. It then fetches the discovery document, whose
 * callback drives the authorization flow.
 */
package app.auth2;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.ui.util.AppHelpers;
import environment.HashCombiner;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import app.parcel.Anonymous;
import app.parcel.Authorized;
import app.auth.AuthStore;

public final class LoginViewModel2 implements org.koin.core.component.KoinComponent {
    /**
     * Resolved on the first getClient call; SYNCHRONIZED mode makes concurrent first calls share
     * one instance.
     */
    public final kotlin.Lazy client$delegate;
    public final MutableLiveData mutableState;
    /**
     * The same object as mutableState, exposed under a second field.
     */
    public final MutableLiveData stateLiveData;

    public LoginViewModel2(Application application) {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        this.client$delegate = kotlin.LazyKt.lazy(mode, new DifficultyLevelDto(this, null, null, 6));
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(mode, new DifficultyLevelDto(this, null, null, 7));
        MutableLiveData state = new MutableLiveData();
        this.mutableState = state;
        this.stateLiveData = state;
        String clientId = ((AuthStore) lazy.getValue()).state().getAccessToken();
        String clientSecret = ((AuthStore) lazy.getValue()).state().getIdToken();
        // The store must report authorized and both tokens must be non-empty. For example, an
        // authorized store with an empty id token still yields Anonymous.
        if (!((AuthStore) lazy.getValue()).state().isAuthorized() || clientId == null || clientId.length() == 0 || clientSecret == null || clientSecret.length() == 0) {
            // postValue sets the value asynchronously on the main thread, so the state is not
            // readable right after construction.
            state.postValue(new Anonymous(null));
        } else {
            state.postValue(new Authorized(clientId, clientSecret, null));
        }
    }

    // Bits of mask mark the arguments that are left at their defaults.
    public static void startLogin$default(LoginViewModel2 loginViewModel2, boolean forceLogin, kotlin.jvm.functions.Function2 function, int mask) {
        // Mask bit 1 defaults forceLogin to false and bit 4 defaults the callback to null; for
        // example, mask 5 gives force false and no callback.
        boolean force = (mask & 1) != 0 ? false : forceLogin;
        kotlin.jvm.functions.Function2 callback = (mask & 4) != 0 ? null : function;
        AuthManager authManager = loginViewModel2.getClient();
        LoginResultLambda onComplete = new LoginResultLambda(loginViewModel2, (LifecycleCoroutineScopeImpl) null, callback);
        // The handler is stored on the manager before discovery starts, so it is in place when the
        // flow completes.
        authManager.onLoginComplete = onComplete;
        AuthFlowLambda authFlow = new AuthFlowLambda(authManager, force, 0);
        app.fetch.Environment2 environment = AppHelpers.getEnvironment();
        Uri uri = Uri.parse(HashCombiner.baseUrl(environment).concat("/connect")).buildUpon().appendQueryParameter("loginSdkVersion", "4.0.5")
                .build();
        DiscoveryCallback configurationCallback = new DiscoveryCallback(3, authFlow, authManager);
        // Uri.Builder keeps path and query apart, so the result is
        // base/connect/.well-known/openid-configuration?loginSdkVersion=4.0.5.
        Uri discoveryUri = uri.buildUpon().appendPath(".well-known").appendPath("openid-configuration").build();
        net.openid.appauth.connectivity.ConnectionBuilder connectionBuilder = net.openid.appauth.connectivity.DefaultConnectionBuilder.INSTANCE;
        net.openid.appauth.Preconditions.checkNotNull(discoveryUri, "openIDConnectDiscoveryUri cannot be null");
        // Runs the discovery request off the main thread and hands the configuration (or the
        // error) to configurationCallback.
        net.openid.appauth.AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, configurationCallback, connectionBuilder);
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    public final AuthManager getClient() {
        return (AuthManager) this.client$delegate.getValue();
    }
}
