/*
 * Bridges an AppAuth token request into a suspended coroutine: the callback resumes the given
 * CancellableContinuation with either the TokenResponse or a failure built from the error.
 */
package app.auth2;

import app.json.ErrorMapper;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.AuthorizationException;

public final class ContinuationResumeCallback implements net.openid.appauth.AuthorizationService.TokenResponseCallback {
    public final AuthManager client;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ContinuationResumeCallback(AuthManager authManager, kotlinx.coroutines.CancellableContinuation continuation) {
        this.client = authManager;
        this.continuation = continuation;
    }

    @Override
    public final void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException exception) {
        if (exception == null && tokenResponse != null) {
            // The token is saved to authStore before resuming, so code running after the resume
            // already sees the stored token.
            this.client.authStore.saveTokenResponse(tokenResponse);
            this.continuation.resumeWith(tokenResponse);
        } else {
            kotlinx.serialization.json.Json json = ErrorMapper.json;
            // When both arguments are null, a new Throwable with a fixed message is mapped
            // instead, so toAuthException never receives null.
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(ErrorMapper.toAuthException(exception == null ? new Throwable("Not possible exception null && response null")
                    : exception)));
        }
    }
}
