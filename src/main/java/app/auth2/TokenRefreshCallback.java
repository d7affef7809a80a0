/*
 * Handles the result of an AppAuth token request with one optional retry. Success saves the
 * response and calls successCallback. A failure with canRetry TRUE reissues the request through
 * requestTokenAsync. Any other failure calls errorCallback with a mapped exception.
 */
package app.auth2;

import app.json.ErrorMapper;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.AuthorizationException;

public final class TokenRefreshCallback implements net.openid.appauth.AuthorizationService.TokenResponseCallback {
    public final AuthManager client;
    public final kotlin.jvm.functions.Function1 successCallback;
    public final Boolean canRetry;
    public final String refreshedToken;
    public final kotlin.jvm.functions.Function1 errorCallback;

    public TokenRefreshCallback(AuthManager authManager, kotlin.jvm.functions.Function1 successCallback, Boolean canRetry, String refreshedToken, kotlin.jvm.functions.Function1 errorCallback) {
        this.client = authManager;
        this.successCallback = successCallback;
        this.canRetry = canRetry;
        this.refreshedToken = refreshedToken;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException exception) {
        if (exception == null && tokenResponse != null) {
            this.client.authStore.saveTokenResponse(tokenResponse);
            this.successCallback.invoke(tokenResponse);
        } else if (Boolean.TRUE.equals(this.canRetry)) {
            this.client.requestTokenAsync(this.refreshedToken, Boolean.FALSE, this.successCallback, this.errorCallback);
        } else {
            kotlinx.serialization.json.Json json = ErrorMapper.json;
            // A fixed-message Throwable is used when both arguments are null, so toAuthException
            // never gets null.
            this.errorCallback.invoke(ErrorMapper.toAuthException(exception == null ? new Throwable("Not possible exception null && response null") : exception));
        }
    }
}
