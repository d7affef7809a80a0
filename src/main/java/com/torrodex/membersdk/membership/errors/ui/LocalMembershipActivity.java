package com.torrodex.membersdk.membership.errors.ui;

import errors.LocalMembershipContent;
import errors.LocalMembershipLoader;

import membershipstate.StateActivity;

import base.ErrorNavigator;

import android.os.Bundle;

import androidx.lifecycle.e0_2;

import compose.ComposeSetup;

import composable.ContentLambda;

import coroutines.CoroutineBuilders;

import model.MembershipStatus;
import model.UiState;

public final class LocalMembershipActivity extends StateActivity {

    public static final int requestCode = 0;

    @Override
    public final void renderState(UiState uiState) {
        // Only ENABLED_UMP loads the local membership; every other status is routed to an error
        // screen chosen from its error code.
        if (uiState.status == MembershipStatus.ENABLED_UMP) {
            CoroutineBuilders.launch(
                    e0_2.h(this),
                    null,
                    null,
                    new LocalMembershipLoader(this, null),
                    3
            );
        } else {
            ErrorNavigator.navigate(this, 6, ErrorNavigator.toRoute(uiState.errorCode));
        }
        // The activity finishes on both branches, right after the load or navigation has been
        // started.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeSetup.setContent(
                this,
                new ContentLambda(new LocalMembershipContent(this, 2), true, 1230590454)
        );
    }
}
