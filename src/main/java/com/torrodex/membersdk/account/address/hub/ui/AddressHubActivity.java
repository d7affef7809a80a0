/*
 * Shows the address hub screen with Compose and can launch other activities for a result. At
 * construction it sets up a lazy view model fed by an eagerly built producer, a lazy presenter,
 * and an activity-result launcher whose callback receives this activity. onCreate then sets the
 * composable content, which is also given this activity. The launcher must exist before any screen
 * code tries to start an activity through it.
 */
package com.torrodex.membersdk.account.address.hub.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.activity.result.ActivityResultLauncher;

import resultcallbacks.ResultHandler;

import viewmodelinit.ViewModelInitializer;

import activityproviders.ActivityProvider;

import addresshub.AddressHubProducer;
import addresshub.AddressHubContent;

public final class AddressHubActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final Object presenter;
    public final ActivityResultLauncher resultLauncher;

    public AddressHubActivity() {
        AddressHubProducer producer = new AddressHubProducer(this, 0);
        // An unlocked (NONE) lazy holder: the initializer runs on the first read of its value.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(14, this, producer));
        this.presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityProvider(3, this));
        // registerForActivityResult has to be called before the activity reaches the STARTED
        // state, and registering during construction meets that rule. Results from activities
        // started through this launcher go to the handler.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(14, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(742813001, true, new AddressHubContent(this, 2)));
    }
}
