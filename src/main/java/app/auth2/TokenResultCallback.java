/*
 * Finishes a login token exchange. A response with no error is saved to authStore and
 * completeLogin gets null; otherwise completeLogin receives an exception mapped by ErrorMapper.
 */
package app.auth2;

import app.json.ErrorMapper;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.AuthorizationException;

public final class TokenResultCallback implements net.openid.appauth.AuthorizationService.TokenResponseCallback {
    public final AuthManager client;

    public TokenResultCallback(AuthManager authManager) {
        this.client = authManager;
    }

    @Override
    public final void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException exception) {
        if (tokenResponse != null && exception == null) {
            // Saving comes first, so the token is stored before completeLogin runs.
            this.client.authStore.saveTokenResponse(tokenResponse);
            this.client.completeLogin(null);
        } else if (exception != null) {
            this.client.completeLogin(ErrorMapper.toAuthException(exception));
        } else {
            kotlinx.serialization.json.Json json = ErrorMapper.json;
            // Covers the case of a null response and a null exception with a fixed-message
            // Throwable.
            this.client.completeLogin(ErrorMapper.toAuthException(new Throwable("getRefreshAndAccessToken() null token response AND null exception, should not happen")));
        }
    }
}
