package com.torrodex.membersdk.account.sports.favorites.ui;

import lazyinit.LazyMode;

import resultcallbacks.ResultHandler;

import indexedproviders.IndexedProvider;

import sportprofile.SportProfileMainContent;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import composecontent.ComposeContent;

import activityresult.ResultLauncher;

import composeblocks.ComposableBlock;

/**
 * Compose screen listing sport profiles. It launches other screens and handles their results
 * through the registered callback.
 */
public final class SportProfileMainActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final ResultLauncher resultLauncher;

    public SportProfileMainActivity() {
        this.viewModel = LazyFactory.create(LazyMode.NONE, new IndexedProvider(27, this));
        // Registered in the constructor because AndroidX rejects registration once the activity is
        // STARTED.
        this.resultLauncher = registerForActivityResult(new e0_2(6), new ResultHandler(4, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new SportProfileMainContent(this, 2), true, 1643987942));
    }
}
