package com.torrodex.membersdk.account.sports.partners.ui;

import threading.SafetyMode;

import earnpoints.ActivityResultHandler;

import viewmodel.ViewModelSupplier;

import sports.SportPartnersContent;

import lazyinit.LazyFactory;

import base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import compose.ComposeSetup;

import composable.ContentLambda;

import activityresult.ResultLauncher;

public final class SportPartnersActivity extends BaseActivity {

    public static final int requestCode = 0;

    public final Object viewModel = LazyFactory.lazy(SafetyMode.NONE, new ViewModelSupplier(8, this));

    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * lifecycle reaches STARTED, which registerForActivityResult requires.
     */
    public final ResultLauncher resultLauncher = registerForActivityResult(
            new e0_2(6),
            new ActivityResultHandler(8, this)
    );

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The screen is composed only after the base activity has run its onCreate.
        ComposeSetup.setContent(
                this,
                new ContentLambda(new SportPartnersContent(this, 2), true, -1450713596)
        );
    }
}
