package com.torrodex.membersdk.account.homepage.ui;

import screenproviders.ScreenFactoryProvider;

import lazyinit.LazyMode;

import homepage.HomePageResultHandler;
import homepage.HomePageProducer;
import homepage.AccountHomePageContent;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

import activityresult.ResultLauncher;

public final class AccountHomePageActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    /**
     * Registered in a field initializer, so it runs during construction and before STARTED, as
     * AndroidX requires. The handler takes no reference to this activity.
     */
    public final ResultLauncher resultLauncher = registerForActivityResult(new e0_2(6), new HomePageResultHandler());
    public final Object viewModel;

    public AccountHomePageActivity() {
        HomePageProducer producer = new HomePageProducer(this, 0);
        // The producer is handed to the lazy initializer, so the view model is built on first
        // access, not here.
        this.viewModel = LazyFactory.create(LazyMode.NONE, new ScreenFactoryProvider(18, this, producer));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new AccountHomePageContent(this, 2), true, -1386130738));
    }
}
