package com.torrodex.membersdk.account.body.ui;

import lazyinit.LazyMode;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import composecontent.ComposeContent;

import activityresult.ResultLauncher;

import composeblocks.ComposableBlock;

import activityproviders.ActivityProvider;

import resultcallbacks.ResultHandler;

import bodyscreens.BodyMeasurementMainContent;

/**
 * Entry screen for body measurements. It holds a lazy view model and a launcher for screens that
 * report a result.
 */
public final class BodyMeasurementMainActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final ResultLauncher resultLauncher;

    public BodyMeasurementMainActivity() {
        this.viewModel = LazyFactory.create(LazyMode.NONE, new ActivityProvider(13, this));
        // Registered in the constructor because AndroidX rejects registration once the activity is
        // STARTED.
        this.resultLauncher = registerForActivityResult(new e0_2(6), new ResultHandler(15, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new BodyMeasurementMainContent(this, 2), true, 1161705242));
    }
}
