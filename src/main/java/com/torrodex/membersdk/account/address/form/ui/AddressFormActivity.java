package com.torrodex.membersdk.account.address.form.ui;

import lazyinit.LazyMode;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import com.instabug.bug.userConsent.b_2;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

import viewmodelinit.ViewModelInitializer;

import addressform.AddressFormProducer;
import addressform.AddressFormContent;

/**
 * Compose screen for the address form. The view model and presenter are only wrapped in lazy
 * holders here, so neither is built while the activity is being constructed.
 */
public final class AddressFormActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final Object presenter;

    public AddressFormActivity() {
        AddressFormProducer producer = new AddressFormProducer(this, 0);
        this.viewModel = LazyFactory.create(LazyMode.NONE, new ViewModelInitializer(11, this, producer));
        this.presenter = LazyFactory.create(LazyMode.SYNCHRONIZED, new b_2(26, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContent so the base activity is set up before the Compose tree is
        // attached.
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new AddressFormContent(this, 2), true, -418573410));
    }
}
