package com.torrodex.membersdk.membership.errors.ui;

import errors.MembershipDisabledContent;

import base.BaseActivity;

import android.os.Bundle;

import compose.ComposeSetup;

import composable.ContentLambda;

/**
 * Unlike its sibling screens it declares no requestCode; it reads no extras and holds no view
 * model.
 */
public final class MembershipDisabledActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeSetup.setContent(
                this,
                new ContentLambda(new MembershipDisabledContent(this, 2), true, -293319374)
        );
    }
}
