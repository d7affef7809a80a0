package app.auth2;

import app.json.ErrorMapper;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * Receives the OIDC discovery result of a sign-in: the configuration goes on to the
 * authorization step, a failure completes the login with the error.
 */
public final class DiscoveryCallback implements AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    public final int kind;
    public final AuthFlowLambda authFlow;
    public final AuthManager authManager;

    public DiscoveryCallback(int kind, AuthFlowLambda authFlow, AuthManager authManager) {
        this.kind = kind;
        this.authFlow = authFlow;
        this.authManager = authManager;
    }

    @Override
    public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration configuration, AuthorizationException exception) {
        if (configuration != null) {
            this.authFlow.invoke(configuration);
        } else {
            Throwable error = exception != null ? exception : new Throwable("discovery returned no configuration");
            this.authManager.completeLogin(ErrorMapper.toAuthException(error));
        }
    }
}
