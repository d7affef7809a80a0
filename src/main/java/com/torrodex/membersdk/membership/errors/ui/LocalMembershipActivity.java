/*
 * Shows the local membership screen and reacts to membership state. renderState either launches a
 * loader coroutine in the lifecycle scope or routes to an error screen chosen from the state's
 * error code. In both cases it then finishes this activity.
 */
package com.torrodex.membersdk.membership.errors.ui;

import errors.LocalMembershipContent;
import errors.LocalMembershipLoader;

import membershipstate.StateActivity;

import base.ErrorNavigator;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import model.MembershipStatus;
import model.UiState;

public final class LocalMembershipActivity extends StateActivity {

    public static final int requestCode = 0;

    @Override
    public final void renderState(UiState uiState) {
        // Only ENABLED_UMP leads to loading; any other status, including null, takes the error
        // route.
        if (uiState.status == MembershipStatus.ENABLED_UMP) {
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new LocalMembershipLoader(this, null)
            );
        } else {
            ErrorNavigator.navigate(this, 6, ErrorNavigator.toRoute(uiState.errorCode));
        }
        // Reached on both branches, so this screen is asked to close after every rendered state,
        // whether it loaded or navigated away.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1230590454, true, new LocalMembershipContent(this, 2))
        );
    }
}
