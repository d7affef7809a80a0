/*
 * Main sport-profile screen, built with Compose. At construction it sets up a lazy view-model
 * holder and registers an activity-result launcher whose handler receives this activity. onCreate
 * installs content that is also given this activity, so the content can reach both the view model
 * and the launcher through it.
 */
package com.torrodex.membersdk.account.sports.favorites.ui;

import kotlin.LazyThreadSafetyMode;

import resultcallbacks.ResultHandler;

import indexedproviders.IndexedProvider;

import sportprofile.SportProfileMainContent;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.compose.ComponentActivityKt;

import androidx.activity.result.ActivityResultLauncher;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SportProfileMainActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;
    public final ActivityResultLauncher resultLauncher;

    public SportProfileMainActivity() {
        // The holder does not lock its first read (NONE); its initializer runs only when the value
        // is first used.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedProvider(27, this));
        // Registering in the constructor keeps to the rule that registerForActivityResult must be
        // called before the activity is STARTED.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(4, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1643987942, true, new SportProfileMainContent(this, 2)));
    }
}
