/*
 * Shows the membership disabled screen by passing a Compose content lambda built around this
 * activity to setContent; it holds no view model, extras or state.
 */
package com.torrodex.membersdk.membership.errors.ui;

import errors.MembershipDisabledContent;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MembershipDisabledActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-293319374, true, new MembershipDisabledContent(this, 2))
        );
    }
}
