/*
 * Completes the browser step of an OAuth login. The activity rebuilds the authorization response
 * and error from the intent that launched it, merges them into the stored auth state under the
 * store's lock, and then takes one of two paths. On an error or an empty result it completes the
 * login at once through the shared AuthManager. On success it builds an authorization-code token
 * request and hands it to the manager's token repository. The activity finishes right after, so
 * any token result reaches the manager through the callback later.
 */
package com.torrodex.login.appAuth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import net.openid.appauth.AuthState;
import android.text.TextUtils;


import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.CodeVerifierUtil;
import net.openid.appauth.Preconditions;
import net.openid.appauth.TokenRequest;

import app.json.ErrorMapper;
import app.json.GeneralErrorException;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth2.AuthManager;
import app.auth2.TokenResultCallback;

import app.inject2.KoinLazyGetter;

import app.auth.AuthStore;

public final class ProcessAuthorizeActivity extends AppCompatActivity {
    /**
     * Resolved once, on first access, through the Koin getter with index 0; the synchronized mode
     * lets only one thread run that lookup.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyGetter(this, 0));

    @Override
    public final void onCreate(Bundle bundle) {
        AuthorizationResponse authResponse;
        super.onCreate(bundle);
        AuthManager value = (AuthManager) this.viewModel.getValue();
        Intent intent = getIntent();
        value.getClass();
        if (intent != null) {
            // A missing extra is not treated as an error here; the response simply stays null and
            // the error-or-null checks below decide the outcome.
            if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                authResponse = null;
            } else {
                try {
                    String stringExtra = intent.getStringExtra("net.openid.appauth.AuthorizationResponse");
                    authResponse = AuthorizationResponse.jsonDeserialize(new JSONObject(stringExtra));
                } catch (JSONException e11) {
                    // This exception leaves onCreate, so finish() below is skipped and the login
                    // is never completed for this intent.
                    throw new IllegalArgumentException("Intent contains malformed auth response", e11);
                }
            }
            // Read separately from the response, so a single intent can carry either one, both or
            // neither.
            AuthorizationException authError = AuthorizationException.fromIntent(intent);
            AuthStore authStore = value.authStore;
            // Holding the store's monitor keeps the read, update and write together for any other
            // code that locks the same store.
            synchronized (authStore) {
                AuthState state = authStore.read();
                // XOR holds only when exactly one of the error and the response is non-null.
                // Only type 1 errors are recorded in the state; login still completes with any
                // error below. A response replaces the stored one and clears four fields,
                // including any earlier recorded error; a response without a scope falls back to
                // the scope of its request.
                state.update(authResponse, authError);
                authStore.write(state);
            }
            // An error wins even when a response is also present, so no token exchange starts in
            // that case.
            if (authError != null) {
                value.completeLogin(ErrorMapper.toAuthException(authError));
            } else if (authResponse == null) {
                // Reached when the intent has neither the response extra nor an error, so the
                // caller still gets a failure and is not left waiting.
                value.completeLogin(ErrorMapper.toAuthException(new Throwable("processAuthorizeResponse() null response AND null exception, should not happen")));
            } else {
                // Sent as an extra token-request parameter beside the standard fields.
                Map additionalParams = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("loginSdkVersion", "4.0.5"));
                String authorizationCode = authResponse.authorizationCode;
                // Thrown before finish(), so the activity stays open and the login is not
                // completed.
                if (authorizationCode == null) {
                    throw new IllegalStateException("authorizationCode not available for exchange request");
                }
                AuthorizationRequest request = authResponse.request;
                TokenRequest.Builder builder = new TokenRequest.Builder(request.configuration, request.clientId);
                // The checked value is the constant passed on the next line, so this check always
                // passes.
                Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty");
                builder.setGrantType("authorization_code");
                Uri redirectUri = request.redirectUri;
                // The scheme is checked only when a redirect URI exists; a null URI is passed to
                // the builder unchanged.
                if (redirectUri != null) {
                    Preconditions.checkNotNull(redirectUri.getScheme(), "redirectUri must have a scheme");
                }
                builder.setRedirectUri(redirectUri);
                String codeVerifier = request.codeVerifier;
                // Validated only when PKCE was used; a null verifier goes to the builder as null.
                if (codeVerifier != null) {
                    CodeVerifierUtil.checkCodeVerifier(codeVerifier);
                }
                builder.setCodeVerifier(codeVerifier);
                Preconditions.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty");
                builder.setAuthorizationCode(authorizationCode);
                builder.setAdditionalParameters(additionalParams);
                String nonce = request.nonce;
                // An empty nonce is stored as null, so "" and null end up the same in the token
                // request.
                if (TextUtils.isEmpty(nonce)) {
                    builder.setNonce(null);
                } else {
                    builder.setNonce(nonce);
                }
                TokenRequest tokenRequest = builder.build();
                // The callback holds the manager, and the manager's token repository reports the
                // exchange result to it once the request returns.
                TokenResultCallback tokenResultCallback = new TokenResultCallback(value);
                value.tokenRepository.performTokenRequest(tokenRequest, tokenResultCallback);
            }
        } else {
            value.completeLogin(new GeneralErrorException(new Throwable("Intent null, not supposed to happen")));
        }
        // Runs on every path that does not throw, including success, where the token request may
        // still be pending.
        finish();
    }
}
