package com.torrodex.membersdk.account.datausage.ui;

import datausage.AccountDataUsageContent;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

/**
 * Stateless host: it keeps no fields, and everything on screen comes from the content block.
 */
public final class AccountDataUsageActivity extends BaseComposeActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new AccountDataUsageContent(this, 2), true, 595016229));
    }
}
