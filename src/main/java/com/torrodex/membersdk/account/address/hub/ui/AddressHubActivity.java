package com.torrodex.membersdk.account.address.hub.ui;

import lazyinit.LazyMode;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

import activityresult.ResultLauncher;

import resultcallbacks.ResultHandler;

import viewmodelinit.ViewModelInitializer;

import activityproviders.ActivityProvider;

import addresshub.AddressHubProducer;
import addresshub.AddressHubContent;

/**
 * Compose screen for the address hub. Besides its lazy view model and presenter, it launches other
 * screens for a result.
 */
public final class AddressHubActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final Object presenter;
    public final ResultLauncher resultLauncher;

    public AddressHubActivity() {
        AddressHubProducer producer = new AddressHubProducer(this, 0);
        this.viewModel = LazyFactory.create(LazyMode.NONE, new ViewModelInitializer(14, this, producer));
        this.presenter = LazyFactory.create(LazyMode.SYNCHRONIZED, new ActivityProvider(3, this));
        // AndroidX only accepts result registrations before the activity is STARTED. Registering
        // in the constructor meets that rule on every recreation.
        this.resultLauncher = registerForActivityResult(new e0_2(6), new ResultHandler(14, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new AddressHubContent(this, 2), true, 742813001));
    }
}
