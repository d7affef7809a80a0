/*
 * Shows a billing address form with Compose, using the same pattern as the plain address form. A
 * lazy view-model holder and a lazy presenter holder are set up at construction, and onCreate
 * hands this activity to the composable content. Nothing is initialized until a holder's value is
 * read.
 */
package com.torrodex.membersdk.account.address.form.ui;

import kotlin.LazyThreadSafetyMode;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import addressform.AddressPresenterProvider;

import androidx.activity.compose.ComponentActivityKt;

import staticproducers.StaticProducer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.LazyKt;

import viewmodelinit.ViewModelInitializer;

import addressform.BillingAddressFormContent;

public final class BillingAddressFormActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final Object presenter;

    public BillingAddressFormActivity() {
        // Unlike the plain address form, this producer is built without a reference to the
        // activity.
        StaticProducer producer = new StaticProducer(18);
        // NONE gives an unlocked lazy holder, so only the first read from a single thread is
        // guarded against double initialization.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(12, this, producer));
        // SYNCHRONIZED makes concurrent first reads wait, so the presenter initializer runs once.
        this.presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddressPresenterProvider(29, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(465338718, true, new BillingAddressFormContent(this, 2)));
    }
}
