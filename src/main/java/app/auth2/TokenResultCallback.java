package app.auth2;

import app.json.ErrorMapper;
import f90.c0_2;
import f90.e_2;

public final class TokenResultCallback implements f90.k_2 {
    public final AuthManager client;

    public TokenResultCallback(AuthManager authManager) {
        this.client = authManager;
    }

    @Override
    public final void a(c0_2 tokenResponse, e_2 exception) {
        // Saving comes before completeLogin so the stored token exists when login completes.
        if (tokenResponse != null && exception == null) {
            this.client.authStore.saveTokenResponse(tokenResponse);
            this.client.completeLogin(null);
        } else if (exception != null) {
            this.client.completeLogin(ErrorMapper.toAuthException(exception));
        } else {
            // When both arguments are null, login still completes, with a synthetic error.
            b90.r_2 json = ErrorMapper.json;
            this.client.completeLogin(ErrorMapper.toAuthException(new Throwable("getRefreshAndAccessToken() null token response AND null exception, should not happen")));
        }
    }
}
