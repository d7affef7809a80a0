package com.torrodex.membersdk.membership.errors.ui;

import factories.ActivityViewModelSupplier;

import threading.SafetyMode;

import errors.CountryMismatchContent;

import lazyinit.LazyFactory;

import base.BaseActivity;

import android.os.Bundle;

import compose.ComposeSetup;

import composable.ContentLambda;

public final class CountryMismatchActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * Created lazily from the activity supplier, so nothing is built before it is first used.
     */
    public final Object viewModel = LazyFactory.lazy(SafetyMode.NONE, new ActivityViewModelSupplier(16, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComposeSetup.setContent(
                this,
                new ContentLambda(new CountryMismatchContent(this, 2), true, -1706588240)
        );
    }
}
