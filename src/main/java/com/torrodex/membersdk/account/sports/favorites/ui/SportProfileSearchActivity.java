package com.torrodex.membersdk.account.sports.favorites.ui;

import lazyinit.LazyMode;

import indexedproviders.IndexedProvider;

import sportprofile.SportProfileSearchContent;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

import searchjobs.SearchJob;

/**
 * Compose screen for searching sports, with a lazily built view model.
 */
public final class SportProfileSearchActivity extends BaseComposeActivity {
    /**
     * Starts null; nothing in this class assigns it.
     */
    public SearchJob searchJob;
    public final Object viewModel = LazyFactory.create(LazyMode.NONE, new IndexedProvider(28, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new SportProfileSearchContent(this, 2), true, 1863138568));
    }
}
