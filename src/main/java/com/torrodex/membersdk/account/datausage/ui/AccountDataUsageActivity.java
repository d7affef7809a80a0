/*
 * Shows the account data-usage screen by setting composable content that is given this activity;
 * the activity holds no state of its own.
 */
package com.torrodex.membersdk.account.datausage.ui;

import datausage.AccountDataUsageContent;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AccountDataUsageActivity extends BaseComposeActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set right after super.onCreate, so the base activity's setup runs first.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(595016229, true, new AccountDataUsageContent(this, 2)));
    }
}
