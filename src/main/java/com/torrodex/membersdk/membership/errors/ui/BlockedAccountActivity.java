/*
 * Shows the blocked account screen by giving setContent a Compose content lambda built around this
 * activity; there is no view model, no extras and no state.
 */
package com.torrodex.membersdk.membership.errors.ui;

import errors.BlockedAccountContent;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BlockedAccountActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(613284178, true, new BlockedAccountContent(this, 2))
        );
    }
}
