/*
 * Shows the active reward details screen by passing a Compose content lambda built around this
 * activity to setContent; it holds no view model, extras or state of its own.
 */
package com.torrodex.membersdk.membership.activerewards.ui;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import rewards.ActiveRewardsContent;

public final class ActiveRewardDetailsActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(266714615, true, new ActiveRewardsContent(this, 2))
        );
    }
}
