package com.torrodex.membersdk.account.security.ui;

import security.AccountSecurityContent;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

/**
 * Stateless host: it keeps no fields, and everything on screen comes from the content block.
 */
public final class AccountSecurityActivity extends BaseComposeActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new AccountSecurityContent(this, 2), true, 569327868));
    }
}
