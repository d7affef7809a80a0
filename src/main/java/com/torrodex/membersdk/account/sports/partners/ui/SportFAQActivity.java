package com.torrodex.membersdk.account.sports.partners.ui;

import threading.SafetyMode;

import viewmodel.ViewModelSupplier;

import sports.SportFaqContent;

import lazyinit.LazyFactory;

import base.BaseActivity;

import android.os.Bundle;

import compose.ComposeSetup;

import composable.ContentLambda;

public final class SportFAQActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * Built lazily from the supplier rather than when the activity is constructed; this activity
     * never reads it directly.
     */
    public final Object viewModel = LazyFactory.lazy(SafetyMode.NONE, new ViewModelSupplier(7, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Content is set after super.onCreate so the base activity finishes its own setup before
        // the screen is composed.
        ComposeSetup.setContent(this, new ContentLambda(new SportFaqContent(this, 2), true, 1653179304));
    }
}
