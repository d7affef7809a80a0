/*
 * Shows an address form built with Compose. The constructor wraps a view-model initializer and a
 * presenter initializer in Kotlin lazy holders, and onCreate sets the composable content, which is
 * given this activity. Each initializer runs only when its holder's value is first read, so
 * constructing the activity does no view-model or presenter work.
 */
package com.torrodex.membersdk.account.address.form.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import addressform.AddressPresenterProvider;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import viewmodelinit.ViewModelInitializer;

import addressform.AddressFormProducer;
import addressform.AddressFormContent;

public final class AddressFormActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final Object presenter;

    public AddressFormActivity() {
        AddressFormProducer producer = new AddressFormProducer(this, 0);
        // The producer is created right away, but the initializer that receives it waits for the
        // first read; NONE adds no locking, so first reads from more than one thread are not
        // guarded.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(11, this, producer));
        // SYNCHRONIZED locks on the first read, so the presenter initializer runs once even if
        // threads race to read it.
        this.presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddressPresenterProvider(26, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-418573410, true, new AddressFormContent(this, 2)));
    }
}
