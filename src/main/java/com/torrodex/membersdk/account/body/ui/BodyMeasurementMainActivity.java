/*
 * Main screen for body measurements, built with Compose. At construction it sets up a lazy
 * view-model holder and registers an activity-result launcher whose handler is given this
 * activity. onCreate then sets the composable content, which also receives this activity.
 */
package com.torrodex.membersdk.account.body.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.compose.ComponentActivityKt;

import androidx.activity.result.ActivityResultLauncher;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import activityproviders.ActivityProvider;

import resultcallbacks.ResultHandler;

import bodyscreens.BodyMeasurementMainContent;

public final class BodyMeasurementMainActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final ActivityResultLauncher resultLauncher;

    public BodyMeasurementMainActivity() {
        // NONE means no locking: the initializer runs on the first read of the holder's value.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityProvider(13, this));
        // Registration must happen before the activity is STARTED, and doing it during
        // construction meets that rule. Results from activities launched through this go to the
        // handler.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(15, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1161705242, true, new BodyMeasurementMainContent(this, 2)));
    }
}
