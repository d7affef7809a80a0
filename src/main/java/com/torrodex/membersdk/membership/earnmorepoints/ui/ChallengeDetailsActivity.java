package com.torrodex.membersdk.membership.earnmorepoints.ui;

import threading.SafetyMode;

import earnpoints.ActivityResultHandler;
import earnpoints.ChallengeContent;
import earnpoints.ChallengeInitializer;

import lazyinit.LazyFactory;

import base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import factories.ViewModelWithParamsSupplier;

import compose.ComposeSetup;

import activityresult.ResultLauncher;

import composable.ContentLambda;

public final class ChallengeDetailsActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * Created lazily from the supplier together with the initializer, which receives this
     * activity.
     */
    public final Object viewModel = LazyFactory.lazy(SafetyMode.NONE, new ViewModelWithParamsSupplier(3, this, new ChallengeInitializer(this, 0)));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComposeSetup.setContent(
                this,
                new ContentLambda(new ChallengeContent(this, 2), true, 300561783)
        );
    }

    /**
     * Registration must happen at construction, before the activity is started, so it stays a
     * field initializer.
     */
    public final ResultLauncher resultLauncher = registerForActivityResult(
            new e0_2(6),
            new ActivityResultHandler(0, this)
    );
}
