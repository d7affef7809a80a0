package com.torrodex.membersdk.membership.errors.ui;

import errors.NoMembershipContent;
import errors.NoMembershipLoader;

import membershipstate.StateActivity;

import base.ErrorNavigator;

import android.os.Bundle;

import androidx.lifecycle.e0_2;

import compose.ComposeSetup;

import composable.ContentLambda;

import coroutines.CoroutineBuilders;

import model.MembershipStatus;
import model.UiState;

public final class NoMembershipActivity extends StateActivity {

    public static final int requestCode = 0;

    @Override
    public final void renderState(UiState uiState) {
        // Only ENABLED_UMP starts the loader; any other status is routed to the error screen
        // mapped from the error code.
        if (uiState.status == MembershipStatus.ENABLED_UMP) {
            CoroutineBuilders.launch(
                    e0_2.h(this),
                    null,
                    null,
                    new NoMembershipLoader(this, null),
                    3
            );
        } else {
            ErrorNavigator.navigate(this, 6, ErrorNavigator.toRoute(uiState.errorCode));
        }
        // Runs whichever branch was taken, so this screen never remains once a state has been
        // handled.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeSetup.setContent(
                this,
                new ContentLambda(new NoMembershipContent(this, 2), true, 1203174674)
        );
    }
}
