/*
 * Shows a loyalty card with Compose, with a lazy view-model holder and content that is given this
 * activity. When the activity pauses, it turns off the transition animation.
 */
package com.torrodex.membersdk.account.loyalty.ui;

import kotlin.LazyThreadSafetyMode;

import indexedproviders.IndexedProvider;

import loyalty.LoyaltyCardContent;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class LoyaltyCardModal extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public float dimAmount;
    /**
     * The initializer runs on the first read of the value; NONE does no locking.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedProvider(14, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(926163956, true, new LoyaltyCardContent(this, 1)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing 0 for both the enter and exit animations removes the pending transition
        // animation, so the modal goes away without one.
        overridePendingTransition(0, 0);
    }
}
