package com.torrodex.membersdk.membership.errors.ui;

import errors.BlockedAccountContent;

import base.BaseActivity;

import android.os.Bundle;

import compose.ComposeSetup;

import composable.ContentLambda;

/**
 * Shows the blocked-account screen with no extras to read and no view model.
 */
public final class BlockedAccountActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComposeSetup.setContent(
                this,
                new ContentLambda(new BlockedAccountContent(this, 2), true, 613284178)
        );
    }
}
