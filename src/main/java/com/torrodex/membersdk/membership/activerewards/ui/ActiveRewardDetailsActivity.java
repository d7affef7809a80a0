package com.torrodex.membersdk.membership.activerewards.ui;

import base.BaseActivity;

import android.os.Bundle;

import compose.ComposeSetup;

import composable.ContentLambda;

import rewards.ActiveRewardsContent;

/**
 * Shows active reward details; it holds no view model and reads no intent extras.
 */
public final class ActiveRewardDetailsActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComposeSetup.setContent(
                this,
                new ContentLambda(new ActiveRewardsContent(this, 2), true, 266714615)
        );
    }
}
