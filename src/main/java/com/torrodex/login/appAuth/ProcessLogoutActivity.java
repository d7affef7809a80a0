/*
 * Handles the return from a logout request. The activity clears the stored auth state first and
 * then requires the manager's onLogoutComplete callback to be set. It reads an optional error from
 * the launching intent and reports either that error or success through the callback. After
 * reporting, it finishes.
 */
package com.torrodex.login.appAuth;


import android.content.Intent;
import android.os.Bundle;
import net.openid.appauth.AuthState;

import net.openid.appauth.AuthorizationException;

import app.json.ErrorMapper;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.UninitializedPropertyAccessException;

import app.auth2.AuthManager;

import kotlin.jvm.functions.Function1;

import app.inject2.KoinLazyGetter;

import app.auth.result.LogoutResult;

public final class ProcessLogoutActivity extends AppCompatActivity {
    /**
     * Koin getter index 1 selects the same AuthManager type as the authorize activity, resolved
     * lazily and once.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyGetter(this, 1));

    @Override
    public final void onCreate(Bundle bundle) {
        AuthorizationException authError;
        super.onCreate(bundle);
        AuthManager value = (AuthManager) this.viewModel.getValue();
        Intent intent = getIntent();
        value.getClass();
        // Clears the stored auth state.
        AuthState state = new AuthState();
        // The write comes before the callback check, so the stored state is already empty even
        // when the exception below is thrown.
        value.authStore.write(state);
        if (value.onLogoutComplete == null) {
            throw new UninitializedPropertyAccessException("lateinit property onLogoutComplete has not been initialized on pid : " + android.os.Process.myPid() + " and calling thread " + android.os.Process.myTid());
        }
        // A null intent is treated like an intent with no error and leads to the success branch.
        if (intent != null) {
            authError = AuthorizationException.fromIntent(intent);
        } else {
            authError = null;
        }
        if (authError != null) {
            Function1 callback = value.onLogoutComplete;
            if (callback != null) {
                // The authorization error is mapped to the app's auth exception type before it is
                // wrapped in the result.
                callback.invoke(new LogoutResult(ErrorMapper.toAuthException(authError)));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onLogoutComplete");
                throw null;
            }
        } else {
            Function1 callback2 = value.onLogoutComplete;
            if (callback2 != null) {
                // A LogoutResult with a null error means the logout succeeded.
                callback2.invoke(new LogoutResult(null));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onLogoutComplete");
                throw null;
            }
        }
        // Reached only after the callback has run without throwing.
        finish();
    }
}
