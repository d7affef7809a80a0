package app.auth2;

import app.json.ErrorMapper;
import f90.c0_2;
import f90.e_2;

/**
 * Handles one token request result for a refresh. It can retry once before reporting an error.
 */
public final class TokenRefreshCallback implements f90.k_2 {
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
    public final void a(c0_2 tokenResponse, e_2 exception) {
        // The token is saved before successCallback runs, so the callback sees the stored token.
        if (exception == null && tokenResponse != null) {
            this.client.authStore.saveTokenResponse(tokenResponse);
            this.successCallback.invoke(tokenResponse);
        } else if (Boolean.TRUE.equals(this.canRetry)) {
            // The retry passes canRetry FALSE, so there is at most one retry. A null canRetry
            // means no retry.
            this.client.requestTokenAsync(this.refreshedToken, Boolean.FALSE, this.successCallback, this.errorCallback);
        } else {
            b90.r_2 json = ErrorMapper.json;
            this.errorCallback.invoke(ErrorMapper.toAuthException(exception == null ? new Throwable("Not possible exception null && response null") : exception));
        }
    }
}
