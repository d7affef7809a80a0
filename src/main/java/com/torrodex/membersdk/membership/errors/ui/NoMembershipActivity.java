/*
 * Shows the no-membership screen and handles state updates in renderState. An ENABLED_UMP status
 * starts a loader coroutine in the lifecycle scope; any other status hands the state's error code
 * to ErrorNavigator to pick a route. The activity finishes after either branch.
 */
package com.torrodex.membersdk.membership.errors.ui;

import errors.NoMembershipContent;
import errors.NoMembershipLoader;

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

public final class NoMembershipActivity extends StateActivity {

    public static final int requestCode = 0;

    @Override
    public final void renderState(UiState uiState) {
        // Compared by reference against the enum constant, so a null status falls through to the
        // error branch instead of throwing.
        if (uiState.status == MembershipStatus.ENABLED_UMP) {
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new NoMembershipLoader(this, null)
            );
        } else {
            ErrorNavigator.navigate(this, 6, ErrorNavigator.toRoute(uiState.errorCode));
        }
        // Placed after the if/else so both the loading and the error path close this activity.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1203174674, true, new NoMembershipContent(this, 2))
        );
    }
}
