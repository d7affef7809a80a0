package com.torrodex.login.appAuth;

import analytics.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.datastore.preferences.protobuf.o1_2;

import util.LazyUtils;

import oauth.AuthorizationError;

import app.json.ErrorMapper;

import compat.CompatActivity;

import lazy.LazyMode;
import lazy.LazyValue;

import app.auth2.AuthManager;

import functions.Callback;

import app.inject2.KoinLazyGetter;

import logout.LogoutResult;

public final class ProcessLogoutActivity extends CompatActivity {
    public final LazyValue viewModel = LazyUtils.lazy(LazyMode.SYNCHRONIZED, new KoinLazyGetter(this, 1));

    @Override
    public final void onCreate(Bundle bundle) {
        AuthorizationError authError;
        super.onCreate(bundle);
        AuthManager value = (AuthManager) this.viewModel.getValue();
        Intent intent = getIntent();
        value.getClass();
        // Clears the stored auth state.
        b_2 state = new b_2();
        value.authStore.write(state);
        // The store is already cleared, so the state is wiped even when this throws.
        if (value.onLogoutComplete == null) {
            throw new o1_2("lateinit property onLogoutComplete has not been initialized on pid : " + android.os.Process.myPid() + " and calling thread " + android.os.Process.myTid());
        }
        // A null intent counts as no error, so logout reports success.
        if (intent != null) {
            authError = AuthorizationError.fromIntent(intent);
        } else {
            authError = null;
        }
        // An error yields a result carrying the mapped exception, and success yields a result
        // carrying null.
        if (authError != null) {
            Callback callback = value.onLogoutComplete;
            if (callback != null) {
                callback.invoke(new LogoutResult(ErrorMapper.toAuthException(authError)));
            } else {
                AppUtils.throwUninitializedProperty("onLogoutComplete");
                throw null;
            }
        } else {
            Callback callback2 = value.onLogoutComplete;
            if (callback2 != null) {
                callback2.invoke(new LogoutResult(null));
            } else {
                AppUtils.throwUninitializedProperty("onLogoutComplete");
                throw null;
            }
        }
        // Reached only after the callback has been invoked.
        finish();
    }
}
