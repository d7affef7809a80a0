package com.torrodex.login.appAuth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.text.TextUtils;

import app.logging.SdkUtils;
import app.logging.ViewUtils;

import serialization.JsonFormat;

import util.LazyUtils;

import oauth.AuthRequest;
import oauth.AuthResponse;
import oauth.AuthorizationError;
import oauth.CodeVerifierCheck;
import oauth.TokenExchangeRequest;

import app.json.ErrorMapper;
import app.json.GeneralErrorException;

import compat.CompatActivity;

import lazy.LazyMode;
import lazy.LazyValue;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import tokenrequest.TokenExchangeRequestBuilder;

import maps.ComposerHelpers;

import app.auth2.AuthManager;
import app.auth2.TokenResultCallback;

import app.inject2.KoinLazyGetter;

import store.AuthStateStore;

public final class ProcessAuthorizeActivity extends CompatActivity {
    /**
     * Resolved once on first getValue(); synchronized mode makes concurrent first reads share one
     * instance.
     */
    public final LazyValue viewModel = LazyUtils.lazy(LazyMode.SYNCHRONIZED, new KoinLazyGetter(this, 0));

    @Override
    public final void onCreate(Bundle bundle) {
        AuthResponse authResponse;
        super.onCreate(bundle);
        AuthManager value = (AuthManager) this.viewModel.getValue();
        Intent intent = getIntent();
        value.getClass();
        if (intent != null) {
            Set reservedParams = AuthResponse.RESERVED_PARAMS;
            // With no response extra, authResponse stays null and the error extra decides the
            // outcome.
            if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                authResponse = null;
            } else {
                try {
                    String stringExtra = intent.getStringExtra("net.openid.appauth.AuthorizationResponse");
                    authResponse = AuthResponse.fromJson(new JSONObject(stringExtra));
                } catch (JSONException e11) {
                    // Malformed JSON escapes onCreate, so finish() below is not reached.
                    throw new IllegalArgumentException("Intent contains malformed auth response", e11);
                }
            }
            AuthorizationError authError = AuthorizationError.fromIntent(intent);
            AuthStateStore authStore = value.authStore;
            // The read, update and write of the stored state all run under the store's lock, so
            // concurrent updates to the same store do not interleave.
            synchronized (authStore) {
                b_2 state = authStore.read();
                // XOR holds only when exactly one of the error and the response is non-null.
                ViewUtils.checkArgument("exactly one of authResponse or authException should be non-null", authError != null ^ authResponse != null);
                if (authError != null) {
                    // Only type 1 errors are recorded in the state; login still completes with any
                    // error below.
                    if (authError.type == 1) {
                        state.g = authError;
                    }
                } else {
                    // A response replaces the stored one and clears four fields, including any
                    // earlier recorded error.
                    state.d = authResponse;
                    state.c = null;
                    state.e = null;
                    state.a = null;
                    state.g = null;
                    String scope = authResponse.scope;
                    // A response without a scope falls back to the scope of its request.
                    state.b = scope == null ? authResponse.request.scope : scope;
                }
                authStore.write(state);
            }
            if (authError != null) {
                value.completeLogin(ErrorMapper.toAuthException(authError));
            } else if (authResponse == null) {
                JsonFormat json = ErrorMapper.json;
                value.completeLogin(ErrorMapper.toAuthException(new Throwable("processAuthorizeResponse() null response AND null exception, should not happen")));
            } else {
                Map additionalParams = ComposerHelpers.mapOf("loginSdkVersion", "4.0.5");
                String authorizationCode = authResponse.authorizationCode;
                // The exchange needs a code; without one this throws before any request is built.
                if (authorizationCode == null) {
                    throw new IllegalStateException("authorizationCode not available for exchange request");
                }
                AuthRequest request = authResponse.request;
                TokenExchangeRequestBuilder builder = new TokenExchangeRequestBuilder(request.configuration, request.clientId);
                ViewUtils.requireNonBlank("grantType cannot be null or empty", "authorization_code");
                builder.grantType = "authorization_code";
                Uri redirectUri = request.redirectUri;
                // A null redirect URI is allowed, but a non-null one must have a scheme.
                if (redirectUri != null) {
                    ViewUtils.requireNonNull(redirectUri.getScheme(), "redirectUri must have a scheme");
                }
                builder.redirectUri = redirectUri;
                String codeVerifier = request.codeVerifier;
                if (codeVerifier != null) {
                    CodeVerifierCheck.check(codeVerifier);
                }
                builder.codeVerifier = codeVerifier;
                ViewUtils.requireNonBlankIfPresent("authorization code must not be empty", authorizationCode);
                builder.authorizationCode = authorizationCode;
                builder.additionalParameters = SdkUtils.filterAdditionalParams(additionalParams, TokenExchangeRequest.RESERVED_PARAMS);
                String nonce = request.nonce;
                // TextUtils.isEmpty treats null and empty alike, so both leave the nonce unset.
                if (TextUtils.isEmpty(nonce)) {
                    builder.nonce = null;
                } else {
                    builder.nonce = nonce;
                }
                TokenExchangeRequest tokenRequest = builder.build();
                TokenResultCallback tokenResultCallback = new TokenResultCallback(value);
                // The token result arrives through the callback, and the activity finishes without
                // waiting for it.
                value.tokenRepository.exchangeToken(tokenRequest, tokenResultCallback);
            }
        } else {
            value.completeLogin(new GeneralErrorException(new Throwable("Intent null, not supposed to happen")));
        }
        // Reached on every path that does not throw.
        finish();
    }
}
