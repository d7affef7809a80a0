package com.torrodex.membersdk.membership.earnmorepoints.ui;

import threading.SafetyMode;

import earnpoints.OfferContent;
import earnpoints.OfferInitializer;

import lazyinit.LazyFactory;

import base.BaseActivity;

import android.os.Bundle;

import factories.ViewModelWithParamsSupplier;

import compose.ComposeSetup;

import composable.ContentLambda;

public final class OfferDetailsActivity extends BaseActivity {

    public static final int requestCode = 0;

    public final Object viewModel;

    {
        // This instance initializer runs at construction, before onCreate; the supplier goes to
        // the lazy factory instead of being invoked here.
        viewModel = LazyFactory.lazy(SafetyMode.NONE, new ViewModelWithParamsSupplier(4, this, new OfferInitializer(this, 0)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComposeSetup.setContent(
                this,
                new ContentLambda(new OfferContent(this, 2), true, -1993316777)
        );
    }
}
