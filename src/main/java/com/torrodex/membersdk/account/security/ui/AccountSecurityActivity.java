/*
 * Shows the account security screen by setting composable content that is given this activity;
 * there are no fields or other lifecycle overrides.
 */
package com.torrodex.membersdk.account.security.ui;

import security.AccountSecurityContent;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AccountSecurityActivity extends BaseComposeActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content goes in after super.onCreate, so whatever the base activity sets up is
        // already in place.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(569327868, true, new AccountSecurityContent(this, 2)));
    }
}
