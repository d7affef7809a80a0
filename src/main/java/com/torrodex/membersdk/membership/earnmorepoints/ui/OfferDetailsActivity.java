/*
 * Shows offer details in Compose, with a view model built lazily through a supplier that receives
 * this activity and an offer initializer.
 */
package com.torrodex.membersdk.membership.earnmorepoints.ui;

import kotlin.LazyThreadSafetyMode;

import earnpoints.OfferContent;
import earnpoints.OfferInitializer;

import kotlin.LazyKt;

import base.BaseActivity;

import android.os.Bundle;

import factories.ViewModelWithParamsSupplier;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class OfferDetailsActivity extends BaseActivity {

    public static final int requestCode = 0;

    public final Object viewModel;

    {
        // An instance initializer block runs during construction, before onCreate, just like a
        // field initializer; the lazy value defers building the view model until it is first read.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelWithParamsSupplier(4, this, new OfferInitializer(this, 0)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1993316777, true, new OfferContent(this, 2))
        );
    }
}
