package com.torrodex.membersdk.account.sports.favorites.ui;

import lazyinit.LazyMode;

import factoryproviders.FactoryProvider;

import sportprofile.SportProfileDetailsProducer;
import sportprofile.SportProfileDetailsContent;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

/**
 * Compose screen for one sport profile. The view model is built lazily from the producer created
 * in the constructor.
 */
public final class SportProfileDetailsActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;

    public SportProfileDetailsActivity() {
        SportProfileDetailsProducer producer = new SportProfileDetailsProducer(this, 0);
        // Deferred until first access, so constructing the activity builds no view model.
        this.viewModel = LazyFactory.create(LazyMode.NONE, new FactoryProvider(6, this, producer));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new SportProfileDetailsContent(this, 1), true, 1143305620));
    }
}
