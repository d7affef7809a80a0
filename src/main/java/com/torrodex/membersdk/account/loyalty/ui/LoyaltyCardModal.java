package com.torrodex.membersdk.account.loyalty.ui;

import lazyinit.LazyMode;

import indexedproviders.IndexedProvider;

import loyalty.LoyaltyCardContent;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

/**
 * Compose screen shown as a modal over the account screens.
 */
public final class LoyaltyCardModal extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public float dimAmount;
    public final Object viewModel = LazyFactory.create(LazyMode.NONE, new IndexedProvider(14, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new LoyaltyCardContent(this, 1), true, 926163956));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Zero for both animations means no transition plays when the modal pauses or leaves.
        overridePendingTransition(0, 0);
    }
}
