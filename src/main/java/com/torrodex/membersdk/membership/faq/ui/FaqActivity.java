package com.torrodex.membersdk.membership.faq.ui;

import factories.ActivityViewModelSupplier;

import threading.SafetyMode;

import faq.FaqContent;

import lazyinit.LazyFactory;

import base.BaseActivity;

import android.os.Bundle;

import compose.ComposeSetup;

import composable.ContentLambda;

public final class FaqActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * Created lazily from the activity supplier rather than at construction.
     */
    public final Object viewModel = LazyFactory.lazy(SafetyMode.NONE, new ActivityViewModelSupplier(24, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeSetup.setContent(
                this,
                new ContentLambda(new FaqContent(this, 2), true, -821000225)
        );
    }
}
